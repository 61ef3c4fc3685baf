/*
 * Adds backpack drawing and positioning to InventorioScreen, applied only when inventorio is
 * loaded. Partway through renderBg, right after the background blit, it draws the backpack
 * background, tabs, scrollbar, title and controls. At renderBg's return it sets up the backpack
 * slots. It also gives a horizontal offset for the backpack panel, computed from a curios-open
 * flag and grid size read by reflection and from the recipe book's visibility; the vertical offset
 * is always zero.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("inventorio")
@Mixin(InventorioScreen.class)
public class InventorioScreenMixin implements IBackpackOffset {
    /**
     * Runs at renderBg's return, so within a frame the slot setup comes after the drawing injected
     * by renderBackpack.
     */
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onRenderBgReturn(CallbackInfo callbackInfo) {
        InventorioScreen self = (InventorioScreen) (Object) this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * With no ordinal given, this fires after every call to this blit overload inside renderBg.
     */
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIFFIIII)V", shift = At.Shift.AFTER))
    private void renderBackpack(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo callbackInfo) {
        InventorioScreen self = (InventorioScreen) (Object) this;
        BackpackScreenHelper.addBackpackBackground(self, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, guiGraphics, partialTick);
        BackpackScreenHelper.addBackpackControls(self);
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        InventorioScreen self = (InventorioScreen) (Object) this;
        int offset = 0;
        boolean isOpen = false;
        try {
            // getMethod finds only public methods. Any failure, including a missing method or a
            // null result when unboxed, is caught, and isOpen stays false.
            Method isOpenMethod = self.getClass().getMethod("getInventorio$isCuriosOpen");
            isOpen = (Boolean) isOpenMethod.invoke(self);
        } catch (Exception e) {
            Backpack.LOGGER.debug("Failed to check curios open state", e);
        }
        if (isOpen) {
            int columns = 0;
            InventorioScreenHandler handler = self.getMenu();
            if (handler != null) {
                try {
                    // The size of the grid list is used as the column count. If it cannot be read,
                    // columns stays 0.
                    Method getGridMethod = handler.getClass().getMethod("getInventorio$grid");
                    Object gridObj = getGridMethod.invoke(handler);
                    if (gridObj instanceof List<?> grid) {
                        columns = grid.size();
                    }
                } catch (ReflectiveOperationException e) {
                    Backpack.LOGGER.debug("Failed to get grid columns", e);
                }
            }
            // Each column beyond the first moves the panel a further 18 left. For example, 3
            // columns give -33 - 2*18 = -69.
            offset = -33 - (columns - 1) * 18;
        }
        // This is applied whether or not the curios panel is open, so 3 columns plus a visible
        // recipe book give -69 - 180 = -249.
        if (self.getRecipeBookComponent().isVisible()){
            offset -= 180;
        }
        return offset;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        return 0;
    }
}
