// Stand-in for AE2's sky stone chest menu.
package appeng.menu.implementations;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class SkyChestMenu extends AbstractContainerMenu {
}
