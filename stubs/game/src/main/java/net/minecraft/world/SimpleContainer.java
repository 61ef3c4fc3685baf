// Stand-in for Minecraft's SimpleContainer: a fixed row of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(ItemStack... items) {
        this.items = items.clone();
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack stack) {
        items[index] = stack;
    }
}
