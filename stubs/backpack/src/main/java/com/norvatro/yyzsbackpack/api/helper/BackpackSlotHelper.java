// Stand-in for the backpack mod's slot helper: the registered slot and weight providers.
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackSlotProvider;
import com.norvatro.yyzsbackpack.api.IWeightSlotProvider;

import java.util.ArrayList;
import java.util.List;

public class BackpackSlotHelper {
    public static final List<IBackpackSlotProvider> SLOT_PROVIDERS = new ArrayList<>();
    public static final List<IWeightSlotProvider> WEIGHT_PROVIDERS = new ArrayList<>();

    public static void registerSlotProvider(IBackpackSlotProvider provider) {
        SLOT_PROVIDERS.add(provider);
        Backpack.LOGGER.info("Slot provider: {}", provider.getClass().getName());
    }

    public static void registerWeightProvider(IWeightSlotProvider provider) {
        WEIGHT_PROVIDERS.add(provider);
        Backpack.LOGGER.info("Weight provider: {}", provider.getClass().getName());
    }
}
