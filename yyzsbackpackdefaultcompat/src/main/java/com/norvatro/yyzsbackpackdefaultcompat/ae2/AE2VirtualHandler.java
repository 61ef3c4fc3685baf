/*
 * Moves items between a terminal menu's slots and an AE2 network's storage, with the network
 * standing in for the container side. The handler applies to any MEStorageMenu, and transfer gets
 * the grid storage and energy source through a mixin accessor. It then either inserts stacks from
 * a slot range into the network or pulls up to one stack per stored item key and places it into a
 * target slot range. Every insertion and extraction uses energy. Changes are broadcast only when
 * something moved, and the result reports whether anything moved.
 */
package com.norvatro.yyzsbackpackdefaultcompat.ae2;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageHelper;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2.MEStorageMenuAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AE2VirtualHandler implements IVirtualContainer {

    @Override
    public boolean matches(AbstractContainerMenu menu) {
        return menu instanceof MEStorageMenu;
    }

    @Override
    public boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, boolean all, List<ItemStack> matchTypes) {
        // The cast assumes the caller has already checked this menu with matches.
        MEStorageMenu term = (MEStorageMenu) menu;

        // Grid access goes through the mixin accessor, since the menu keeps these members protected.
        MEStorageMenuAccessor accessor = (MEStorageMenuAccessor) term;
        // When the menu cannot reach the grid, the method returns false before touching any slot.
        if (!accessor.yyzsbackpack$canInteractWithGrid()) {
            return false;
        }

        MEStorage storage = accessor.yyzsbackpack$getStorage();
        IEnergySource energySource = accessor.yyzsbackpack$getEnergySource();

        if (storage == null || energySource == null) {
            return false;
        }

        boolean movedAny = false;

        if (toContainer) {
            // Backpack Slots -> ME System (Insert)
            for (int i = sourceStart; i < sourceEnd; i++) {
                // Source indices go into menu.slots, with sourceStart inclusive and sourceEnd
                // exclusive.
                Slot slot = menu.slots.get(i);
                ItemStack stack = slot.getItem();
                if (stack.isEmpty()) continue;

                // A null or empty matchTypes list, or all set to true, lets every non-empty stack
                // through. Matching compares item and components and ignores count.
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    boolean match = matchTypes.stream().anyMatch(t -> ItemStack.isSameItemSameComponents(stack, t));
                    if (!match) continue;
                }

                AEItemKey key = AEItemKey.of(stack);
                if (key == null) continue;

                // The network may accept less than the full count, so a stack of 64 with 40
                // accepted shrinks to 24 and stays in the slot.
                long inserted = StorageHelper.poweredInsert(energySource, storage, key, stack.getCount(), term.getActionSource());
                if (inserted > 0) {
                    stack.shrink((int) inserted);
                    if (stack.isEmpty()) {
                        slot.set(ItemStack.EMPTY);
                    } else {
                        // Setting the slot again even when the stack is not empty makes the slot
                        // register the changed count.
                        slot.set(stack); // Trigger update
                    }
                    movedAny = true;
                }
            }
        } else {
            // ME System -> Backpack Slots (Extract)
            KeyCounter available = storage.getAvailableStacks();
            // If storage is empty, the method returns false without calling broadcastChanges.
            if (available.isEmpty()) return false;

            // Copy the keys so the storage can change while extracting
            List<AEKey> keys = new ArrayList<>(available.keySet());

            for (AEKey aeKey : keys) {
                if (aeKey instanceof AEItemKey itemKey) {
                    // The amount comes from the earlier snapshot, so the extraction below decides
                    // how much actually comes out.
                    long amount = available.get(aeKey);
                    if (amount <= 0) continue;

                    // Create a dummy stack for checking filter
                    ItemStack template = itemKey.toStack();
                    if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                        boolean match = matchTypes.stream().anyMatch(t -> ItemStack.isSameItemSameComponents(template, t));
                        if (!match) continue;
                    }

                    // Extract at most one stack per key, then distribute it into the target slots
                    long want = Math.min(amount, itemKey.getMaxStackSize());
                    long extracted = StorageHelper.poweredExtraction(energySource, storage, itemKey, want, term.getActionSource());
                    if (extracted <= 0) continue;

                    ItemStack actual = itemKey.toStack((int)extracted);

                    // Now try to put into container region
                    if (menu instanceof IBackpackMenu backpackMenu) {
                        // The move shrinks actual in place, and a true result counts as a move,
                        // even if part of actual is left over.
                        if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                            movedAny = true;
                            // Whatever did not fit goes back to ME
                            if (!actual.isEmpty()) {
                                AEItemKey remainingKey = AEItemKey.of(actual);
                                if (remainingKey != null) {
                                    StorageHelper.poweredInsert(energySource, storage, remainingKey, actual.getCount(), term.getActionSource());
                                }
                            }
                            continue;
                        }
                        // Failed to move, return to ME
                        AEItemKey remainingKey = AEItemKey.of(actual);
                        if (remainingKey != null) {
                            StorageHelper.poweredInsert(energySource, storage, remainingKey, actual.getCount(), term.getActionSource());
                        }
                    }
                }
            }
        }

        // Broadcasting only after a real change keeps the client copy in line with the changed
        // slots.
        if (movedAny) {
            term.broadcastChanges();
        }
        return movedAny;
    }
}
