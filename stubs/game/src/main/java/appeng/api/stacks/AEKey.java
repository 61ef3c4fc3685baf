// Stand-in for AE2's AEKey: what an ME storage counts amounts of.
package appeng.api.stacks;

public interface AEKey {
}
