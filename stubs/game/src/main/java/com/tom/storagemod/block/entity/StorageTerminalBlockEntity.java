// Stand-in for Tom's Storage's terminal block entity: the connected storage's items in memory, up to a
// capacity counted over all items; what pushOrDrop cannot store lands in `dropped`.
package com.tom.storagemod.block.entity;

import com.tom.storagemod.inventory.StoredItemStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StorageTerminalBlockEntity {
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Map<Item, Long> items = new LinkedHashMap<>();
    private final long capacity;

    public StorageTerminalBlockEntity(long capacity) {
        this.capacity = capacity;
    }

    public Map<StoredItemStack, Long> getStacks() {
        Map<StoredItemStack, Long> stacks = new LinkedHashMap<>();
        items.forEach((item, count) -> stacks.put(new StoredItemStack(new ItemStack(item, 1), count), count));
        return stacks;
    }

    /** Stores what fits and returns the rest, or null when all of it was stored. */
    public StoredItemStack pushStack(StoredItemStack stack) {
        long stored = Math.min(stack.getQuantity(), capacity - items.values().stream().mapToLong(Long::longValue).sum());
        if (stored > 0) items.merge(stack.getStack().getItem(), stored, Long::sum);
        return stored < stack.getQuantity() ? new StoredItemStack(stack.getStack(), stack.getQuantity() - stored) : null;
    }

    /** Takes up to max of the stack's item, or returns null when there is none. */
    public StoredItemStack pullStack(StoredItemStack stack, long max) {
        Item item = stack.getStack().getItem();
        long pulled = Math.min(max, items.getOrDefault(item, 0L));
        if (pulled <= 0) return null;
        items.merge(item, -pulled, (a, b) -> a + b == 0 ? null : a + b);
        return new StoredItemStack(stack.getStack(), pulled);
    }

    public void pushOrDrop(ItemStack stack) {
        if (stack.isEmpty()) return;
        StoredItemStack rest = pushStack(new StoredItemStack(stack));
        if (rest != null) dropped.add(rest.getActualStack());
    }
}
