// Stand-in for NeoForge's ModList: the ids of the loaded mods, first those of the system property fml.mods.
package net.neoforged.fml;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public final Set<String> loaded = new HashSet<>(Arrays.asList(System.getProperty("fml.mods", "").split(",")));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
