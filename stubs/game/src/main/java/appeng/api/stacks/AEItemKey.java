// Stand-in for AE2's AEItemKey: an item as an ME storage key.
package appeng.api.stacks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record AEItemKey(Item item) implements AEKey {
    public static AEItemKey of(ItemStack stack) {
        return stack.isEmpty() ? null : new AEItemKey(stack.getItem());
    }

    public ItemStack toStack() {
        return toStack(1);
    }

    public ItemStack toStack(int count) {
        return new ItemStack(item, count);
    }

    public int getMaxStackSize() {
        return item.maxStackSize();
    }
}
