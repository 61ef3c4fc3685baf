package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 提供其他模组中可以穿戴背包的槽位
 * Gives the stacks in the slots that another mod adds where a backpack can be worn
 */
public interface IBackpackSlotProvider {
    List<ItemStack> getBackpackSlots(Player player);
}
