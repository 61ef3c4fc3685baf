package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 提供其他模组槽位中计入玩家负重的物品
 * Gives the stacks in another mod's slots that count toward the player's carried weight
 */
public interface IWeightSlotProvider {
    List<ItemStack> getWeightSlots(Player player);
}
