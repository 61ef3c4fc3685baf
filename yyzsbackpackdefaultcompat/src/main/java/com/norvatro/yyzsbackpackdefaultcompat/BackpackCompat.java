/*
 * Registers default integration with other mods when they are present, checking Curios, AE2,
 * ae2wtlib, Inventorio and Tom's Storage independently through the mod list, so any mix of them
 * can be active. Each present mod gets two maps keyed by screen class name and passed with the
 * mod's id, one to BackpackControlConfig and one to BackpackUiConfig. Curios also gets slot and
 * weight providers, while AE2 and Tom's Storage get external container classes and a virtual
 * container handler so that their menus can take part in transfers. All of this runs once, from
 * the mod constructor, and nothing is stored on the instance.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import appeng.menu.implementations.SkyChestMenu;

import com.mojang.logging.LogUtils;
import com.tom.storagemod.util.LimitedContainer;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;
import com.norvatro.yyzsbackpackdefaultcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.curios.provider.CuriosWeightSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.SimpleContainer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The annotation value is MOD_ID, so the loader builds this class for that mod id, and it must
 * stay equal to the declared mod id.
 */
@Mod(BackpackCompat.MOD_ID)
public class BackpackCompat {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";

    /**
     * Shared static logger, used here only to report which compat blocks were loaded.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Neither the event bus nor the mod container is used, and no listeners are registered, so
     * every registration below happens during construction.
     */
    public BackpackCompat(IEventBus modEventBus, ModContainer modContainer) {
        // Each block is guarded by its own isLoaded check, so code naming another mod's classes
        // runs only when that mod is present.
        if(ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            // A control map gives each screen name a list of two-number int arrays, and every
            // screen here gets exactly one pair.
            Map<String, List<int[]>> curiosControl = new HashMap<>();
            curiosControl.put("CuriosScreen", Collections.singletonList(new int[]{139,80}));
            BackpackControlConfig.generateModDefaultConfig("curios", curiosControl);
            // The offsets map uses the same screen name keys as the control map, and for Curios
            // its only pair is {0, 0}.
            Map<String, List<int[]>> curiosOffsets = new HashMap<>();
            curiosOffsets.put("CuriosScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("curios", curiosOffsets);
        }

        if(ModList.get().isLoaded("ae2")) {
            LOGGER.info("Loading AE2 compat");
            // SimpleContainer is registered together with SkyChestMenu, unlike Tom's Storage
            // below, which registers its container class on its own.
            BackpackMenuHelper.registerExternalContainer(SimpleContainer.class, SkyChestMenu.class);
            // The handler enters the transfer path for menus that it matches, which for AE2 means
            // any MEStorageMenu.
            BackpackMenuHelper.registerVirtualContainerHandler(new AE2VirtualHandler());
            Map<String, List<int[]>> ae2Control = new HashMap<>();
            // Some screens get two pairs instead of one, such as SkyChestScreen with {139,98} and
            // {139,12}, so each value is a list.
            ae2Control.put("SkyChestScreen", Arrays.asList(new int[]{139,98}, new int[]{139,12}));
            ae2Control.put("InscriberScreen", Collections.singletonList(new int[]{139,90}));
            ae2Control.put("WirelessAccessPointScreen", Collections.singletonList(new int[]{139,80}));
            ae2Control.put("SpatialIOPortScreen", Collections.singletonList(new int[]{139,111}));
            ae2Control.put("DriveScreen", Collections.singletonList(new int[]{139,113}));
            ae2Control.put("MEChestScreen", Collections.singletonList(new int[]{139,80}));
            ae2Control.put("InterfaceScreen", Collections.singletonList(new int[]{139,119}));
            ae2Control.put("CellWorkbenchScreen", Collections.singletonList(new int[]{139,165}));
            ae2Control.put("IOPortScreen", Collections.singletonList(new int[]{139,80}));
            ae2Control.put("CondenserScreen", Collections.singletonList(new int[]{139,111}));
            ae2Control.put("VibrationChamberScreen", Collections.singletonList(new int[]{139,80}));
            ae2Control.put("PatternProviderScreen", Collections.singletonList(new int[]{139,127}));
            ae2Control.put("MolecularAssemblerScreen", Collections.singletonList(new int[]{139,111}));
            ae2Control.put("NetworkToolScreen", Collections.singletonList(new int[]{139,80}));
            // The terminal screens, namely MEStorageScreen, CraftingTermScreen, WCTScreen and
            // PatternEncodingTermScreen, get a second pair whose first number is 100 instead of
            // 139, with the second number repeated.
            ae2Control.put("MEStorageScreen", Arrays.asList(new int[]{139,64}, new int[]{100,64}));
            ae2Control.put("CraftingTermScreen", Arrays.asList(new int[]{139,145}, new int[]{100,145}));
            ae2Control.put("WCTScreen", Arrays.asList(new int[]{139,149}, new int[]{100,149}));
            ae2Control.put("StorageBusScreen", Collections.singletonList(new int[]{139,165}));
            ae2Control.put("IOBusScreen", Collections.singletonList(new int[]{139,165}));
            ae2Control.put("StorageLevelEmitterScreen", Collections.singletonList(new int[]{139,98}));
            ae2Control.put("EnergyLevelEmitterScreen", Collections.singletonList(new int[]{139,98}));
            ae2Control.put("FormationPlaneScreen", Collections.singletonList(new int[]{139,165}));
            ae2Control.put("PatternEncodingTermScreen", Arrays.asList(new int[]{139,145}, new int[]{100,145}));
            ae2Control.put("PatternAccessTermScreen", Collections.singletonList(new int[]{139,64}));
            ae2Control.put("QNBScreen", Collections.singletonList(new int[]{139,80}));
            ae2Control.put("QuartzKnifeScreen", Collections.singletonList(new int[]{139,98}));
            // The control map is handed over under the "ae2" id before the offsets map is built,
            // and both use the same set of screen keys.
            BackpackControlConfig.generateModDefaultConfig("ae2", ae2Control);
            Map<String, List<int[]>> ae2Offsets = new HashMap<>();
            // SkyChestScreen keeps {0, 0}, while every other AE2 screen below gets {-20, 0}.
            ae2Offsets.put("SkyChestScreen", Collections.singletonList(new int[]{0, 0}));
            ae2Offsets.put("InscriberScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("WirelessAccessPointScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("SpatialIOPortScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("DriveScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MEChestScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("InterfaceScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CellWorkbenchScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("IOPortScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CondenserScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("VibrationChamberScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternProviderScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MolecularAssemblerScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("NetworkToolScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MEStorageScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CraftingTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("WCTScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("StorageBusScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("IOBusScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("StorageLevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("EnergyLevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("FormationPlaneScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternEncodingTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternAccessTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("QNBScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("QuartzKnifeScreen", Collections.singletonList(new int[]{-20, 0}));
            // The AE2 offsets are registered under the same "ae2" id as the control map above.
            BackpackUiConfig.generateModDefaultConfig("ae2", ae2Offsets);
        }

        // This block only supplies configuration and registers no container classes or handlers,
        // and it does not check whether ae2 itself is loaded.
        if(ModList.get().isLoaded("ae2wtlib")) {
            LOGGER.info("Loading ae2wtlib compat");
            Map<String, List<int[]>> ae2wtlibControl = new HashMap<>();
            ae2wtlibControl.put("WETScreen", Arrays.asList(new int[]{139,145}, new int[]{100,145}));
            ae2wtlibControl.put("WATScreen", Collections.singletonList(new int[]{139,64}));
            BackpackControlConfig.generateModDefaultConfig("ae2wtlib", ae2wtlibControl);
            Map<String, List<int[]>> ae2wtlibOffsets = new HashMap<>();
            ae2wtlibOffsets.put("WETScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2wtlibOffsets.put("WATScreen", Collections.singletonList(new int[]{-20, 0}));
            BackpackUiConfig.generateModDefaultConfig("ae2wtlib", ae2wtlibOffsets);
        }

        if(ModList.get().isLoaded("inventorio")) {
            LOGGER.info("Loading Inventorio compat");
            Map<String, List<int[]>> inventorioControl = new HashMap<>();
            // Inventorio's single pair starts with 162, while most other screens in this file
            // start with 139.
            inventorioControl.put("InventorioScreen", Collections.singletonList(new int[]{162,65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio", inventorioControl);
            Map<String, List<int[]>> inventorioOffsets = new HashMap<>();
            inventorioOffsets.put("InventorioScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio", inventorioOffsets);
        }

        if(ModList.get().isLoaded("toms_storage")) {
            LOGGER.info("Loading Tom's Storage compat");
            // Only LimitedContainer is passed here, with no menu class alongside it as in the AE2
            // call.
            BackpackMenuHelper.registerExternalContainer(LimitedContainer.class);
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());
            Map<String, List<int[]>> tomsControl = new HashMap<>();
            // FilingCabinetScreen has a second pair with a negative second number, {139,-3}, which
            // is passed through unchanged.
            tomsControl.put("FilingCabinetScreen", Arrays.asList(new int[]{139,116}, new int[]{139,-3}));
            tomsControl.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{139,80}));
            tomsControl.put("LevelEmitterScreen", Collections.singletonList(new int[]{139,80}));
            tomsControl.put("ItemFilterScreen", Collections.singletonList(new int[]{139,80}));
            tomsControl.put("TagItemFilterScreen", Collections.singletonList(new int[]{139,80}));
            tomsControl.put("StorageTerminalScreen", Arrays.asList(new int[]{139,116}, new int[]{100,116}));
            tomsControl.put("CraftingTerminalScreen", Arrays.asList(new int[]{139,170}, new int[]{100,170}));
            BackpackControlConfig.generateModDefaultConfig("toms_storage", tomsControl);
            Map<String, List<int[]>> tomsOffsets = new HashMap<>();
            // FilingCabinetScreen keeps {0, 0}, while the other Tom's Storage screens get {-20,
            // 0}.
            tomsOffsets.put("FilingCabinetScreen", Collections.singletonList(new int[]{0, 0}));
            tomsOffsets.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsOffsets.put("LevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsOffsets.put("ItemFilterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsOffsets.put("TagItemFilterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsOffsets.put("StorageTerminalScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsOffsets.put("CraftingTerminalScreen", Collections.singletonList(new int[]{-20, 0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage", tomsOffsets);
        }
    }
}
