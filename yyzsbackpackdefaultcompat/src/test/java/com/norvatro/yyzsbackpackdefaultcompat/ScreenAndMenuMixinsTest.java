/*
 * Checks the Tom's Storage and Inventorio screen and menu mixins. The tests cover worn backpack
 * slots added after a menu's own slots, backpack X offsets that follow the recipe book and the
 * Curios columns, and the order in which Inventorio's render draws and traces its steps.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpackdefaultcompat.Host.slots;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;
import com.tom.storagemod.inventory.BlockFilter;
import com.tom.storagemod.menu.InventoryConfiguratorMenu;
import com.tom.storagemod.menu.LevelEmitterMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ScreenAndMenuMixinsTest {
    @Test
    void tomsLevelEmitterAndConfiguratorMenusGetTheWornBackpacksSlotsAfterTheirOwn() {
        // The backpack holds a diamond stack and an empty slot, and each menu has one slot of its
        // own, so the expected list is that slot, then the two backpack slots.
        Inventory inventory = new Inventory(Host.wearing(new ItemStack(Host.DIAMOND, 5), ItemStack.EMPTY));
        assertEquals(List.of("-", "5 diamond", "-"), slots(new LevelEmitterMenu(1, inventory, new LevelEmitterBlockEntity())));
        assertEquals(List.of("-", "5 diamond", "-"), slots(new InventoryConfiguratorMenu(1, inventory, new BlockPos(0, 0, 0), new BlockFilter(), InteractionHand.MAIN_HAND)));
    }

    @Test
    void tomsCraftingTerminalMovesTheBackpackLeftWhileItsRecipeBookIsVisible() {
        CraftingTerminalScreen screen = new CraftingTerminalScreen();
        IBackpackOffset offset = (IBackpackOffset) screen;
        // There is no offset while the recipe book is hidden, and showing it moves the backpack
        // 160 to the left.
        assertEquals(0, offset.yyzsbackpack$getBackpackOffsetX());
        screen.getRecipeBookComponent().setVisible(true);
        assertEquals(-160, offset.yyzsbackpack$getBackpackOffsetX());
        assertEquals(0, offset.yyzsbackpack$getBackpackOffsetY());
    }

    @Test
    void inventorioDrawsTheBackpackAfterTheInventoryThenSetsUpItsSlots() {
        BackpackScreenHelper.TRACE.clear();
        GuiGraphics graphics = new GuiGraphics();
        new InventorioScreen(new InventorioScreenHandler()).render(graphics, 10, 20, 0.5f);
        // The inventory texture must be drawn before the backpack background, and slot setup at
        // 0,0 must be traced last, after every drawing step.
        assertEquals(List.of(InventorioScreen.TEXTURE, BackpackScreenHelper.BACKGROUND), graphics.blitted);
        assertEquals(List.of("InventorioScreen background", "InventorioScreen tabs", "InventorioScreen scrollbar",
                "InventorioScreen title", "InventorioScreen controls", "InventorioScreen slots at 0,0"), BackpackScreenHelper.TRACE);
    }

    @Test
    void inventorioOffsetFollowsTheCuriosColumnsAndTheRecipeBook() {
        InventorioScreenHandler handler = new InventorioScreenHandler();
        InventorioScreen screen = new InventorioScreen(handler);
        IBackpackOffset offset = (IBackpackOffset) screen;
        screen.curiosOpen = true;
        handler.grid = List.of(1);
        // Worked from the asserts: with Curios open, each grid entry moves the backpack 18 further
        // left from -15, so one entry gives -33 and three give -69. The recipe book adds -180
        // more, giving -249, and closing Curios leaves only the -180.
        assertEquals(-33, offset.yyzsbackpack$getBackpackOffsetX());
        handler.grid = List.of(1, 2, 3);
        assertEquals(-69, offset.yyzsbackpack$getBackpackOffsetX());
        screen.getRecipeBookComponent().setVisible(true);
        assertEquals(-249, offset.yyzsbackpack$getBackpackOffsetX());
        screen.curiosOpen = false;
        assertEquals(-180, offset.yyzsbackpack$getBackpackOffsetX());
        assertEquals(0, offset.yyzsbackpack$getBackpackOffsetY());
    }
}
