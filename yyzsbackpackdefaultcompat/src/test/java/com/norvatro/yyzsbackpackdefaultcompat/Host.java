/*
 * Resets the backpack mod's static registries and ModList, then constructs BackpackCompat with a
 * fresh event bus and its ModContainer, so each test runs with only the mods it names. It also
 * makes players who wear a backpack and turns a menu's slots into strings that asserts can
 * compare.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;

/** Starts the mod as the host does, with only the given mods loaded, and makes what tests use. */
public final class Host {
    /**
     * The transfer tests expect a diamond stack to top out at 64 and a pearl stack at 16.
     */
    public static final Item DIAMOND = new Item("diamond", 64);
    public static final Item PEARL = new Item("ender_pearl", 16);

    public static void start(String... loadedMods) {
        // The registries are static, so without clearing them first the entries from an earlier
        // start would stay and count twice.
        List.of(BackpackSlotHelper.SLOT_PROVIDERS, BackpackSlotHelper.WEIGHT_PROVIDERS, BackpackMenuHelper.VIRTUAL_CONTAINERS).forEach(List::clear);
        BackpackMenuHelper.EXTERNAL_CONTAINERS.clear();
        BackpackControlConfig.MOD_DEFAULTS.clear();
        BackpackUiConfig.MOD_DEFAULTS.clear();
        ModList.get().loaded.clear();
        ModList.get().loaded.addAll(List.of(loadedMods));
        new BackpackCompat(BusBuilder.builder().build(), new ModContainer(BackpackCompat.MOD_ID));
    }

    public static ServerPlayer wearing(ItemStack... backpack) {
        ServerPlayer player = new ServerPlayer(new Level(false));
        // The varargs become the worn backpack's slots in order, and ItemStack.EMPTY leaves a slot
        // empty.
        BackpackMenuHelper.WORN_BACKPACKS.put(player, new SimpleContainer(backpack));
        return player;
    }

    /** Each slot as "count item", or "-" when empty. */
    public static List<String> slots(AbstractContainerMenu menu) {
        return menu.slots.stream().map(slot -> slot.getItem().isEmpty() ? "-" : slot.getItem().getCount() + " " + slot.getItem().getItem().name()).toList();
    }
}
