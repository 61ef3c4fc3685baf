// Stand-in for Tom's Storage's crafting terminal screen: its recipe book.
package com.tom.storagemod.screen;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

public class CraftingTerminalScreen {
    private final RecipeBookComponent recipeBookGui = new RecipeBookComponent();

    public RecipeBookComponent getRecipeBookComponent() {
        return recipeBookGui;
    }
}
