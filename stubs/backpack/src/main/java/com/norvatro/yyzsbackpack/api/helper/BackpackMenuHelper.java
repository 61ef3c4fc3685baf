// Stand-in for the backpack mod's menu helper: the registered external containers and virtual container
// handlers, and the backpack each player wears, whose slots it adds to menus.
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class BackpackMenuHelper {
    public static final Map<Class<?>, List<Class<?>>> EXTERNAL_CONTAINERS = new LinkedHashMap<>();
    public static final List<IVirtualContainer> VIRTUAL_CONTAINERS = new ArrayList<>();
    public static final Map<Player, SimpleContainer> WORN_BACKPACKS = new WeakHashMap<>();

    /** A container class whose slots take part in backpack transfers, in the given menus. */
    public static void registerExternalContainer(Class<?> containerClass, Class<?>... menuClasses) {
        EXTERNAL_CONTAINERS.put(containerClass, Arrays.asList(menuClasses));
        Backpack.LOGGER.info("External container: {} in {}", containerClass.getName(), Arrays.toString(menuClasses));
    }

    public static void registerVirtualContainerHandler(IVirtualContainer handler) {
        VIRTUAL_CONTAINERS.add(handler);
        Backpack.LOGGER.info("Virtual container handler: {}", handler.getClass().getName());
    }

    /** The first registered handler that matches the menu, or null. */
    public static IVirtualContainer getVirtualContainer(AbstractContainerMenu menu) {
        return VIRTUAL_CONTAINERS.stream().filter(handler -> handler.matches(menu)).findFirst().orElse(null);
    }

    public static void addBackpackSlotsIfPresent(AbstractContainerMenu menu, Inventory inventory) {
        SimpleContainer backpack = WORN_BACKPACKS.get(inventory.player);
        if (backpack == null) return;
        for (int i = 0; i < backpack.getContainerSize(); i++) menu.addSlot(new Slot(backpack, i));
    }
}
