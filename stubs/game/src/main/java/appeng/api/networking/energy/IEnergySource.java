// Stand-in for AE2's IEnergySource: gives up to the power asked for, and returns what it gave or would give.
package appeng.api.networking.energy;

public interface IEnergySource {
    double extractAEPower(double amount, boolean simulate);
}
