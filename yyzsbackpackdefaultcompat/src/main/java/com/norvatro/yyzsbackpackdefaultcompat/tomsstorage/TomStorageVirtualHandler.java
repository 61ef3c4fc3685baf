/*
 * Bulk item transfer between a StorageTerminalMenu and the terminal's storage. matches selects
 * terminal menus. transfer either pushes stacks from a slot range into storage, or pulls stored
 * items into a target slot range through the menu's backpack move method. It returns true only if
 * something moved, and in that case it broadcasts menu changes on the server.
 */
package com.norvatro.yyzsbackpackdefaultcompat.tomsstorage;

import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.StorageTerminalMenuAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class TomStorageVirtualHandler implements IVirtualContainer {
    @Override
    public boolean matches(AbstractContainerMenu menu) {
        return menu instanceof StorageTerminalMenu;
    }

    @Override
    public boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, boolean all, List<ItemStack> matchTypes) {
        var term = (StorageTerminalMenu) menu;
        var te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
        // Returning early leaves the slots and storage untouched.
        if (te == null) return false;
        boolean movedAny = false;
        if (toContainer) {
            for (int i = sourceStart; i < sourceEnd; i++) {
                var slot = menu.slots.get(i);
                var stack = slot.getItem();
                if (stack.isEmpty()) continue;
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    boolean match = matchTypes.stream().anyMatch(t -> ItemStack.isSameItemSameComponents(stack, t));
                    if (!match) continue;
                }
                // A copy is pushed, so the slot is changed only after the leftover is known. A
                // null result is treated as nothing left over.
                var pushed = te.pushStack(new StoredItemStack(stack.copy()));
                long remaining = pushed == null ? 0 : pushed.getQuantity();
                // For example, a 64 stack with 10 left over is set to 10 and counted as moved. A
                // leftover of 64 leaves the slot as it was.
                if (remaining < stack.getCount()) {
                    // The cast fits in an int because remaining is below the stack's int count.
                    stack.setCount((int) remaining);
                    if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.set(stack);
                    movedAny = true;
                }
            }
        } else {
            var stacks = te.getStacks();
            if (stacks == null || stacks.isEmpty()) return false;
            // Iterating over a copy of the keys keeps pulls that change the storage map from
            // affecting the loop.
            var keys = new ArrayList<StoredItemStack>(stacks.keySet());
            for (var stored : keys) {
                if (stored.getQuantity() <= 0) continue;
                var template = stored.getStack().copy();
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    boolean match = matchTypes.stream().anyMatch(t -> ItemStack.isSameItemSameComponents(template, t));
                    if (!match) continue;
                }
                // At most one full stack per stored type per call. For example, 200 items with a
                // max stack size of 64 give want = 64.
                long want = Math.min(stored.getQuantity(), template.getMaxStackSize());
                var pulled = te.pullStack(stored, want);
                if (pulled == null) continue;
                var actual = pulled.getActualStack();
                if (menu instanceof IBackpackMenu backpackMenu) {
                    // Whatever remains in actual after insertion goes back to storage, or is
                    // dropped through pushOrDrop, so pulled items are not lost.
                    if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                        movedAny = true;
                        if (!actual.isEmpty()) te.pushOrDrop(actual); // return remainder
                    } else {
                        te.pushOrDrop(actual); // nothing inserted, return all
                    }
                }
            }
        }
        // Clients skip the broadcast, and nothing is sent when no item moved.
        if (movedAny && !player.level().isClientSide) term.broadcastChanges();
        return movedAny;
    }
}
