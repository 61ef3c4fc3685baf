// Stand-in for the backpack mod's own mixin that makes every menu an IBackpackMenu.
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.IBackpackMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin implements IBackpackMenu {
    @Shadow
    protected abstract boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);

    @Override
    public boolean yyzsbackpack$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        return moveItemStackTo(stack, startIndex, endIndex, reverseDirection);
    }
}
