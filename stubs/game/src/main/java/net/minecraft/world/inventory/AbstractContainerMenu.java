// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and the shift-click merge into a slot range.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /**
     * Moves what it can of the stack into slots [start, end): first onto stacks of the same item,
     * then into empty slots. The stack keeps what did not fit; true when anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverseDirection) {
        boolean moved = false;
        for (boolean intoEmpty : new boolean[]{false, true}) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverseDirection ? end - 1 - n : start + n);
                ItemStack held = slot.getItem();
                if (intoEmpty != held.isEmpty() || !intoEmpty && !ItemStack.isSameItemSameComponents(stack, held)) continue;
                int put = Math.min(stack.getMaxStackSize() - held.getCount(), stack.getCount());
                if (put <= 0) continue;
                slot.set(new ItemStack(stack.getItem(), held.getCount() + put));
                stack.shrink(put);
                moved = true;
            }
        }
        return moved;
    }

    /** Sends slot changes to the client; there is no client here. */
    public void broadcastChanges() {
    }
}
