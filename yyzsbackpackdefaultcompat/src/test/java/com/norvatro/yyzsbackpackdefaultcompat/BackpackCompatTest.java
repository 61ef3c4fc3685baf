/*
 * Tests that constructing the mod registers defaults, container kinds and slot providers with the
 * backpack mod only for the mods that ModList reports as loaded, and that the Curios providers
 * read the right slots. Host.start clears every static registry before it constructs the mod, so
 * the second start in a test must see only what that start registered.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.menu.implementations.SkyChestMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;
import com.tom.storagemod.util.LimitedContainer;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class BackpackCompatTest {
    @Test
    void registersWithTheBackpackModForEachLoadedModOnly() {
        // With all five mods loaded, each must appear in the control defaults, and each mod's
        // control screens must have UI defaults for exactly the same screens.
        Host.start("curios", "ae2", "ae2wtlib", "inventorio", "toms_storage");
        assertEquals(Set.of("curios", "ae2", "ae2wtlib", "inventorio", "toms_storage"), BackpackControlConfig.MOD_DEFAULTS.keySet());
        BackpackControlConfig.MOD_DEFAULTS.forEach((mod, screens) -> assertEquals(screens.keySet(), BackpackUiConfig.MOD_DEFAULTS.get(mod).keySet()));
        // SimpleContainer maps to AE2's SkyChestMenu and Tom's LimitedContainer to no menus, and
        // the virtual handlers must come in the order AE2, then Tom's Storage.
        assertEquals(Map.of(SimpleContainer.class, List.of(SkyChestMenu.class), LimitedContainer.class, List.of()), BackpackMenuHelper.EXTERNAL_CONTAINERS);
        assertEquals(List.of(AE2VirtualHandler.class, TomStorageVirtualHandler.class), BackpackMenuHelper.VIRTUAL_CONTAINERS.stream().map(Object::getClass).toList());
        // Curios adds exactly one backpack slot provider and one weight provider.
        assertEquals(List.of(1, 1), List.of(BackpackSlotHelper.SLOT_PROVIDERS.size(), BackpackSlotHelper.WEIGHT_PROVIDERS.size()));

        // Restarting with only inventorio must leave nothing from the previous start, which relies
        // on Host.start clearing the static registries first.
        Host.start("inventorio");
        assertEquals(Set.of("inventorio"), BackpackUiConfig.MOD_DEFAULTS.keySet());
        assertEquals(Set.of("inventorio"), BackpackControlConfig.MOD_DEFAULTS.keySet());
        assertTrue(BackpackMenuHelper.EXTERNAL_CONTAINERS.isEmpty() && BackpackMenuHelper.VIRTUAL_CONTAINERS.isEmpty());
        assertTrue(BackpackSlotHelper.SLOT_PROVIDERS.isEmpty() && BackpackSlotHelper.WEIGHT_PROVIDERS.isEmpty());
    }

    @Test
    void curiosProvidersGiveTheBackSlotsAndEveryEquippedCurio() {
        Host.start("curios");
        ItemStack backpack = new ItemStack(new Item("backpack", 1), 1);
        ItemStack ring = new ItemStack(new Item("ring", 1), 1);
        ServerPlayer player = new ServerPlayer(new Level(false));
        // The lambda serves as stacksBySlotType: one backpack under back, and a ring plus an empty
        // stack under ring.
        CuriosApi.INVENTORIES.put(player, () -> Map.of("back", List.of(backpack), "ring", List.of(ring, ItemStack.EMPTY)));
        assertEquals(List.of(backpack), BackpackSlotHelper.SLOT_PROVIDERS.get(0).getBackpackSlots(player));
        List<ItemStack> weights = BackpackSlotHelper.WEIGHT_PROVIDERS.get(0).getWeightSlots(player);
        // The weight provider skips the empty ring slot, so it gives two stacks; they are compared
        // as a set because the order of Map.of values is unspecified.
        assertEquals(Set.of(backpack, ring), Set.copyOf(weights));
        assertEquals(2, weights.size());

        // A player never put into INVENTORIES has no Curios inventory, so both providers must give
        // an empty list.
        ServerPlayer bare = new ServerPlayer(new Level(false));
        assertEquals(List.of(), BackpackSlotHelper.SLOT_PROVIDERS.get(0).getBackpackSlots(bare));
        assertEquals(List.of(), BackpackSlotHelper.WEIGHT_PROVIDERS.get(0).getWeightSlots(bare));
    }
}
