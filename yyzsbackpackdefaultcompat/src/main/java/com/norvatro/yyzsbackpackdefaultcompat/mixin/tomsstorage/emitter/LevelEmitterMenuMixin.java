/*
 * When toms_storage is loaded, gives LevelEmitterMenu the chance to receive backpack slots once it
 * is built, by passing the finished menu and the player inventory to BackpackMenuHelper.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.emitter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;
import com.tom.storagemod.menu.LevelEmitterMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(LevelEmitterMenu.class)
public class LevelEmitterMenuMixin {

    /**
     * remap is false because the target constructor belongs to the mod's class. Injecting at
     * RETURN means any slots the helper adds come after every slot the constructor created, so
     * those slots keep their indices.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lcom/tom/storagemod/block/entity/LevelEmitterBlockEntity;)V",
            at = @At("RETURN"), remap = false)
    private void addSlots(int wid, Inventory pinv, LevelEmitterBlockEntity te, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, pinv);
    }

}
