// Stand-in for Tom's Storage's inventory configurator menu: its own slot is the filter.
package com.tom.storagemod.menu;

import com.tom.storagemod.inventory.BlockFilter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class InventoryConfiguratorMenu extends AbstractContainerMenu {
    /**
     * The window id and the other arguments are ignored in this stub, while Tom's Storage passes
     * the id on to the vanilla menu constructor.
     */
    public InventoryConfiguratorMenu(int wid, Inventory pinv, BlockPos pos, BlockFilter filter, InteractionHand hand) {
        addSlot(new Slot(new SimpleContainer(ItemStack.EMPTY), 0));
    }
}
