package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@IfModLoaded("ae2")
@Mixin(MEStorageMenu.class)
public interface MEStorageMenuAccessor {
    /**
     * Calls the menu's protected check of whether the network can be used.
     */
    @Invoker("canInteractWithGrid")
    boolean yyzsbackpack$canInteractWithGrid();

    /**
     * Exposes the network storage that items move into and out of.
     */
    @Accessor("storage")
    MEStorage yyzsbackpack$getStorage();

    /**
     * Exposes the power source that each move draws on.
     */
    @Accessor("powerSource")
    IEnergySource yyzsbackpack$getEnergySource();
}
