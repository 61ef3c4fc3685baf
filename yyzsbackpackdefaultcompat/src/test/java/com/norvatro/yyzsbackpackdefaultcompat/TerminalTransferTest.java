/*
 * Runs the same transfer scenarios against an AE2 ME storage menu and a Tom's Storage terminal
 * menu. The backpack mod adds the worn backpack's slots to each menu, and the menu is then driven
 * only through the virtual container handler that the backpack mod looks up for it. The helpers
 * open, store and stored hide which storage backs the menu, so each parameterized test reads the
 * same for both terminals. Every test calls open first, which restarts the host with ae2 and
 * toms_storage loaded and replaces all four fields.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpackdefaultcompat.Host.DIAMOND;
import static com.norvatro.yyzsbackpackdefaultcompat.Host.PEARL;
import static com.norvatro.yyzsbackpackdefaultcompat.Host.slots;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.networking.energy.StoredEnergy;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.menu.StorageTerminalMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Backpack transfers with AE2's and Tom's Storage's terminals, through the handler the backpack mod finds. */
class TerminalTransferTest {
    private ServerPlayer player;
    private AbstractContainerMenu menu;
    /**
     * Both storages are made on each open, but only the one that matches the menu is used; the
     * other stays empty.
     */
    private MEStorage storage;
    private StorageTerminalBlockEntity te;

    /** The terminal's menu over storage for up to capacity items, with the slots of the backpack the player wears. */
    private void open(String terminal, long capacity, double power, ItemStack... backpack) {
        Host.start("ae2", "toms_storage");
        player = Host.wearing(backpack);
        storage = new MEStorage(capacity);
        te = new StorageTerminalBlockEntity(capacity);
        menu = terminal.equals("ae2") ? new MEStorageMenu(storage, new StoredEnergy(power)) : new StorageTerminalMenu(te);
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, new Inventory(player));
    }

    /**
     * Both index ranges passed cover every slot of the menu, from 0 to size.
     */
    private boolean transfer(boolean toContainer, boolean all, List<ItemStack> matchTypes) {
        int size = menu.slots.size();
        return BackpackMenuHelper.getVirtualContainer(menu).transfer(menu, player, 0, size, 0, size, toContainer, all, matchTypes);
    }

    private void store(Item item, long count) {
        // AE2 is filled through insert with simulate set to false, and Tom's through pushStack of
        // a one-item template with the count kept separately.
        if (menu instanceof MEStorageMenu) storage.insert(new AEItemKey(item), count, false);
        else te.pushStack(new StoredItemStack(new ItemStack(item, 1), count));
    }

    private Map<Item, Long> stored() {
        Map<Item, Long> stored = new HashMap<>();
        if (menu instanceof MEStorageMenu) storage.getAvailableStacks().forEach((key, count) -> stored.put(((AEItemKey) key).item(), count));
        else te.getStacks().forEach((stack, count) -> stored.put(stack.getStack().getItem(), count));
        // Checked on every read: items a transfer moves must never end up in te.dropped. In AE2
        // runs te is never used, so this holds there without any transfer.
        assertTrue(te.dropped.isEmpty());
        return stored;
    }

    @ParameterizedTest
    @ValueSource(strings = {"ae2", "toms_storage"})
    void backpackItemsGoInAndComeBackAStackPerKind(String terminal) {
        open(terminal, 1000, 1000, new ItemStack(DIAMOND, 64), new ItemStack(PEARL, 10), ItemStack.EMPTY);
        // Even with all set to false and no type filter, every backpack slot empties here. The 100
        // diamonds stored afterwards give 64 + 100 = 164.
        assertTrue(transfer(true, false, null));
        assertEquals(List.of("-", "-", "-"), slots(menu));
        store(DIAMOND, 100);
        assertEquals(Map.of(DIAMOND, 164L, PEARL, 10L), stored());

        // Extracting with all set to false gives one stack per kind: 64 diamonds and all 10
        // pearls. That leaves 164 - 64 = 100 diamonds stored.
        assertTrue(transfer(false, false, null));
        assertEquals(List.of("64 diamond", "10 ender_pearl", "-"), slots(menu));
        assertEquals(Map.of(DIAMOND, 100L), stored());
    }

    @ParameterizedTest
    @ValueSource(strings = {"ae2", "toms_storage"})
    void insertMovesOnlyWhatIsTakenAndOnlyMatchingTypesUnlessAll(String terminal) {
        // With capacity 40, only 40 of the 64 diamonds are taken, and the other 24 must stay in
        // the slot.
        open(terminal, 40, 1000, new ItemStack(DIAMOND, 64));
        assertTrue(transfer(true, true, null));
        assertEquals(List.of("24 diamond"), slots(menu));
        assertEquals(Map.of(DIAMOND, 40L), stored());

        open(terminal, 1000, 1000, new ItemStack(DIAMOND, 64), new ItemStack(PEARL, 10));
        List<ItemStack> pearls = List.of(new ItemStack(PEARL, 1));
        // Without all, only stacks that match a type in the list move, here the pearls. With all,
        // the list is ignored and the diamonds go as well.
        assertTrue(transfer(true, false, pearls));
        assertEquals(List.of("64 diamond", "-"), slots(menu));
        assertTrue(transfer(true, true, pearls));
        assertEquals(List.of("-", "-"), slots(menu));
    }

    @ParameterizedTest
    @ValueSource(strings = {"ae2", "toms_storage"})
    void extractedItemsThatDoNotFitGoBack(String terminal) {
        // Extracting all: 4 diamonds top the stack of 60 up to 64, leaving 96 stored. The pearl
        // stack is already full at 16, so all 20 pearls stay stored, which shows that items that
        // do not fit go back.
        open(terminal, 1000, 1000, new ItemStack(DIAMOND, 60), new ItemStack(PEARL, 16));
        store(DIAMOND, 100);
        store(PEARL, 20);
        assertTrue(transfer(false, true, null));
        assertEquals(List.of("64 diamond", "16 ender_pearl"), slots(menu));
        assertEquals(Map.of(DIAMOND, 96L, PEARL, 20L), stored());
    }

    @Test
    void nothingMovesWithoutPowerOrBlockEntityOrItems() {
        // With no stored power, the AE2 insert must fail and the storage must stay empty.
        open("ae2", 1000, 0, new ItemStack(DIAMOND, 64));
        assertFalse(transfer(true, true, null));
        assertEquals(Map.of(), stored());

        // A Tom's terminal menu with no block entity reuses the player from the AE2 open. Both
        // directions must fail, and the backpack keeps its 64 diamonds.
        menu = new StorageTerminalMenu(null);
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, new Inventory(player));
        assertFalse(transfer(true, true, null));
        assertFalse(transfer(false, true, null));
        assertEquals(List.of("64 diamond"), slots(menu));

        // Both the backpack and the storage are empty, so extracting has nothing to move and
        // reports false.
        open("ae2", 1000, 1000, ItemStack.EMPTY);
        assertFalse(transfer(false, true, null));
    }
}
