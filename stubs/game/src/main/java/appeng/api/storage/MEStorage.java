// Stand-in for AE2's MEStorage, here an ME network's storage in memory: amounts up to a capacity counted
// over all keys. Insert and extract return the amount moved, or that would move when simulated.
package appeng.api.storage;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

public class MEStorage {
    private final KeyCounter stored = new KeyCounter();
    private final long capacity;

    public MEStorage(long capacity) {
        this.capacity = capacity;
    }

    public long insert(AEKey what, long amount, boolean simulate) {
        long accepted = Math.min(amount, capacity - stored.values().stream().mapToLong(Long::longValue).sum());
        if (!simulate && accepted > 0) stored.merge(what, accepted, Long::sum);
        return accepted;
    }

    public long extract(AEKey what, long amount, boolean simulate) {
        long taken = Math.min(amount, stored.getOrDefault(what, 0L));
        if (!simulate && taken > 0) stored.merge(what, -taken, (a, b) -> a + b == 0 ? null : a + b);
        return taken;
    }

    public KeyCounter getAvailableStacks() {
        KeyCounter available = new KeyCounter();
        available.putAll(stored);
        return available;
    }
}
