package com.norvatro.yyzsbackpack.api;

import net.minecraft.world.item.ItemStack;

/**
 * 背包模组为每个菜单实现的接口
 * An interface the backpack mod implements on every menu
 */
public interface IBackpackMenu {
    /**
     * Moves what it can of the stack into the menu's slots [startIndex, endIndex); the stack keeps
     * what did not fit. Reports whether anything moved.
     */
    boolean yyzsbackpack$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);
}
