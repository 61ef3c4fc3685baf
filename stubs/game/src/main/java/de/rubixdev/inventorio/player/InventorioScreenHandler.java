// Stand-in for Inventorio's player menu: the columns of its Curios grid.
package de.rubixdev.inventorio.player;

import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventorioScreenHandler extends AbstractContainerMenu {
    public List<?> grid = List.of();

    public List<?> getInventorio$grid() {
        return grid;
    }
}
