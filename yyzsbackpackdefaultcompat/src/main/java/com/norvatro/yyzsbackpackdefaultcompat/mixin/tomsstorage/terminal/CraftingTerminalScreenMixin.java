/*
 * Shifts the backpack panel 160 to the left while the crafting terminal's recipe book is visible;
 * otherwise the offset is 0, and the vertical offset is always 0.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.screen.CraftingTerminalScreen;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@IfModLoaded("toms_storage")
@Mixin(CraftingTerminalScreen.class)
public class CraftingTerminalScreenMixin implements IBackpackOffset {

    /**
     * Read on every call, so the offset follows the recipe book being opened or closed between
     * frames.
     */
    @Shadow @Final private RecipeBookComponent recipeBookGui;

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        if (recipeBookGui.isVisible())
            return -160;
        return 0;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        return 0;
    }
}
