// Stand-in for Minecraft's Item: a named item kind with its maximum stack size.
package net.minecraft.world.item;

public record Item(String name, int maxStackSize) {
}
