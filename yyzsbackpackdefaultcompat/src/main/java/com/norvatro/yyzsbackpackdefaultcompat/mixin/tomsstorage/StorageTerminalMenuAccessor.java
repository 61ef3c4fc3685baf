/*
 * Mixin accessor, applied only when toms_storage is loaded, that exposes StorageTerminalMenu's te
 * field so TomStorageVirtualHandler can reach the terminal's block entity.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@IfModLoaded("toms_storage")
@Mixin(StorageTerminalMenu.class)
public interface StorageTerminalMenuAccessor {
    @Accessor("te")
    StorageTerminalBlockEntity yyzsbackpack$getTe();
}
