// Stand-in for Inventorio's player screen: its background is the inventory texture; Curios can be open on it.
package de.rubixdev.inventorio.client.ui;

import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.resources.ResourceLocation;

public class InventorioScreen extends AbstractContainerScreen<InventorioScreenHandler> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("inventorio", "textures/gui/player_inventory.png");

    public boolean curiosOpen;
    private final RecipeBookComponent recipeBook = new RecipeBookComponent();

    public InventorioScreen(InventorioScreenHandler handler) {
        super(handler);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Only this one texture is drawn here, and always at 0,0, whereas a real container screen
        // places its background by its left and top position.
        guiGraphics.blit(TEXTURE, 0, 0, 0, 0, 176, 166, 256, 256);
    }

    public RecipeBookComponent getRecipeBookComponent() {
        return recipeBook;
    }

    public boolean getInventorio$isCuriosOpen() {
        return curiosOpen;
    }
}
