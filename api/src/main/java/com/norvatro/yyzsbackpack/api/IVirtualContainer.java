package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * 一个虚拟容器接口，用于匹配菜单并向其转移物品
 * A virtual container interface, used to match a menu and transfer item stacks into it
 */
public interface IVirtualContainer {
    /**
     * Decides whether this virtual container can handle the given menu before any transfer into
     * it.
     */
    boolean matches(AbstractContainerMenu menu);

    /**
     * Moves item stacks between the menu slots and this container, either way; true if any moved.
     */
    boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, boolean all, List<ItemStack> matchTypes);
}
