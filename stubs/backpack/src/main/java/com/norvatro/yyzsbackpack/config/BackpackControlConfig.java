// Stand-in for the backpack mod's control config: each mod's default control positions, by screen name.
package com.norvatro.yyzsbackpack.config;

import com.norvatro.yyzsbackpack.Backpack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackpackControlConfig {
    public static final Map<String, Map<String, List<int[]>>> MOD_DEFAULTS = new HashMap<>();

    public static void generateModDefaultConfig(String modId, Map<String, List<int[]>> screens) {
        MOD_DEFAULTS.put(modId, screens);
        Backpack.LOGGER.info("Default control config for {}: {}", modId, screens.keySet());
    }
}
