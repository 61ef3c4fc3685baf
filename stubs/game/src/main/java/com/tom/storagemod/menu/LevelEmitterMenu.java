// Stand-in for Tom's Storage's level emitter menu: its own slot is the filter.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class LevelEmitterMenu extends AbstractContainerMenu {
    public LevelEmitterMenu(int wid, Inventory pinv, LevelEmitterBlockEntity te) {
        addSlot(new Slot(new SimpleContainer(ItemStack.EMPTY), 0));
    }
}
