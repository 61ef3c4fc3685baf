// Stand-in for Tom's Storage's storage terminal menu.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class StorageTerminalMenu extends AbstractContainerMenu {
    private final StorageTerminalBlockEntity te;

    public StorageTerminalMenu(StorageTerminalBlockEntity te) {
        // No slots are added here, while Tom's Storage's terminal menu adds the player's inventory
        // slots.
        this.te = te;
    }
}
