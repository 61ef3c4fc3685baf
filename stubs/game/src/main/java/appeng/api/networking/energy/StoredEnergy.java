// Stand-in for an ME network's energy storage: an amount of stored power.
package appeng.api.networking.energy;

public class StoredEnergy implements IEnergySource {
    private double stored;

    public StoredEnergy(double stored) {
        this.stored = stored;
    }

    @Override
    public double extractAEPower(double amount, boolean simulate) {
        double given = Math.min(amount, stored);
        if (!simulate) stored -= given;
        return given;
    }
}
