/*
 * Extends the configurator menu's constructor so that, once its own slots exist, the shared
 * backpack helper can add backpack slots from the player's inventory.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.configurator;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.inventory.BlockFilter;
import com.tom.storagemod.menu.InventoryConfiguratorMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin is applied only when the toms_storage mod is loaded, so the target menu class is never
 * needed otherwise.
 */
@IfModLoaded("toms_storage")
@Mixin(InventoryConfiguratorMenu.class)
public class InventoryConfiguratorMenuMixin {

    /**
     * Runs when this exact constructor returns, so the configurator's own slots already exist. The
     * name and descriptor are used as written, without remapping.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/core/BlockPos;Lcom/tom/storagemod/inventory/BlockFilter;Lnet/minecraft/world/InteractionHand;)V",
            at = @At("RETURN"), remap = false)
    private void addSlots(int wid, Inventory pinv, BlockPos pos, BlockFilter filter, InteractionHand hand, CallbackInfo ci){
        // The double cast through Object lets this mixin class be treated as the menu it targets;
        // whether any slots are actually added is left to the helper.
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, pinv);
    }

}
