/*
 * Writes battery state into the signals Bundle passed to fill, nesting it as signals → "device" →
 * "battery" with the "is_charging" and "battery_level" values fixed at construction.
 */
package com;

import android.os.Bundle;

public final class BatteryInfoFiller implements BundleFiller {
    public final double batteryLevel;
    public final boolean isCharging;

    public BatteryInfoFiller(double batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final void fill(Object obj) {
        Bundle signals = (Bundle) obj;
        Bundle device = BundleUtils.getOrCreate(signals, "device");
        // Storing the device bundle under its key puts it inside signals, so the values written
        // into its nested bundle below end up reachable from the signals bundle.
        signals.putBundle("device", device);
        Bundle battery = BundleUtils.getOrCreate(device, "battery");
        device.putBundle("battery", battery);
        battery.putBoolean("is_charging", this.isCharging);
        battery.putDouble("battery_level", this.batteryLevel);
    }
}
