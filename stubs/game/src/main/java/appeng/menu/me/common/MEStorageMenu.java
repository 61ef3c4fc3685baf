// Stand-in for AE2's ME terminal menu, with AE2's names for the grid's storage and power source.
package appeng.menu.me.common;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.MEStorage;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class MEStorageMenu extends AbstractContainerMenu {
    protected MEStorage storage;
    protected IEnergySource powerSource;
    private final IActionSource actionSource = new IActionSource() {
    };

    public MEStorageMenu(MEStorage storage, IEnergySource powerSource) {
        this.storage = storage;
        this.powerSource = powerSource;
    }

    /** The grid can be used while its storage and power source are there and it has power. */
    protected final boolean canInteractWithGrid() {
        return storage != null && powerSource != null && powerSource.extractAEPower(1, true) > 0;
    }

    public IActionSource getActionSource() {
        return actionSource;
    }
}
