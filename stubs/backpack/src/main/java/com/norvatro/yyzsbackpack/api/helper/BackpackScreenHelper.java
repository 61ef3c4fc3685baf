// Stand-in for the backpack mod's screen helper: places and draws the backpack's parts on a screen, at the
// screen's IBackpackOffset, and writes each step to TRACE.
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.api.IBackpackOffset;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class BackpackScreenHelper {
    public static final ResourceLocation BACKGROUND = new ResourceLocation("yyzsbackpack", "textures/gui/backpack.png");
    public static final List<String> TRACE = new ArrayList<>();

    public static void setupBackpackSlots(AbstractContainerScreen<?> screen) {
        IBackpackOffset offset = (IBackpackOffset) screen;
        trace(screen, "slots at " + offset.yyzsbackpack$getBackpackOffsetX() + "," + offset.yyzsbackpack$getBackpackOffsetY());
    }

    public static void addBackpackBackground(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        IBackpackOffset offset = (IBackpackOffset) screen;
        guiGraphics.blit(BACKGROUND, offset.yyzsbackpack$getBackpackOffsetX(), offset.yyzsbackpack$getBackpackOffsetY(), 0, 0, 176, 166, 256, 256);
        trace(screen, "background");
    }

    public static void addBackpackTabs(AbstractContainerScreen<?> screen) {
        trace(screen, "tabs");
    }

    public static void addBackpackScrollbar(AbstractContainerScreen<?> screen) {
        trace(screen, "scrollbar");
    }

    public static void addBackpackTitle(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, float partialTick) {
        trace(screen, "title");
    }

    public static void addBackpackControls(AbstractContainerScreen<?> screen) {
        trace(screen, "controls");
    }

    private static void trace(AbstractContainerScreen<?> screen, String part) {
        TRACE.add(screen.getClass().getSimpleName() + " " + part);
    }
}
