// Stand-in for AE2's StorageHelper: moves between storage and the world cost one unit of power per item.
package appeng.api.storage;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

import java.util.function.BiFunction;

public final class StorageHelper {
    public static long poweredInsert(IEnergySource energy, MEStorage storage, AEKey what, long amount, IActionSource source) {
        return powered(energy, amount, (n, simulate) -> storage.insert(what, n, simulate));
    }

    public static long poweredExtraction(IEnergySource energy, MEStorage storage, AEKey what, long amount, IActionSource source) {
        return powered(energy, amount, (n, simulate) -> storage.extract(what, n, simulate));
    }

    /** Simulates the move, draws the power that amount needs, then moves what the power drawn allows. */
    private static long powered(IEnergySource energy, long amount, BiFunction<Long, Boolean, Long> move) {
        long possible = move.apply(amount, true);
        if (possible <= 0) return 0;
        return move.apply((long) energy.extractAEPower(possible, false), false);
    }
}
