package com.norvatro.yyzsbackpackdefaultcompat.curios.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlotProvider;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Gives the stacks in the player's Curios back slots, where a backpack can be worn. A player
 * without a Curios inventory gives an empty list.
 */
public class CuriosBackpackSlotProvider implements IBackpackSlotProvider {
    @Override
    public List<ItemStack> getBackpackSlots(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(curios -> curios.findCurios("back").stream().map(SlotResult::stack).toList())
                .orElse(List.of());
    }
}
