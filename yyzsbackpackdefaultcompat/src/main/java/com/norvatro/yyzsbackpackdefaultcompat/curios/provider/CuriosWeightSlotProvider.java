package com.norvatro.yyzsbackpackdefaultcompat.curios.provider;

import com.norvatro.yyzsbackpack.api.IWeightSlotProvider;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Gives every stack the player has equipped in any Curios slot, so it counts toward the carried
 * weight. Empty slots are left out.
 */
public class CuriosWeightSlotProvider implements IWeightSlotProvider {
    @Override
    public List<ItemStack> getWeightSlots(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(curios -> curios.findCurios(stack -> !stack.isEmpty()).stream().map(SlotResult::stack).toList())
                .orElse(List.of());
    }
}
