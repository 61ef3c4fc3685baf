// Stand-in for Tom's Storage's StoredItemStack: an item kind and a quantity that may pass a stack's size.
package com.tom.storagemod.inventory;

import net.minecraft.world.item.ItemStack;

public class StoredItemStack {
    private final ItemStack stack;
    private final long quantity;

    public StoredItemStack(ItemStack stack) {
        this(stack, stack.getCount());
    }

    public StoredItemStack(ItemStack stack, long quantity) {
        this.stack = new ItemStack(stack.getItem(), 1);
        this.quantity = quantity;
    }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack getActualStack() {
        return new ItemStack(stack.getItem(), (int) quantity);
    }

    public long getQuantity() {
        return quantity;
    }
}
