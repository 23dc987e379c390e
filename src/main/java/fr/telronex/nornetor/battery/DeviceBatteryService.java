/*
 * Gives the battery level, percentage and charging state, and lets listeners register and
 * unregister for battery status changes.
 */
package fr.telronex.nornetor.battery;

public interface DeviceBatteryService {
    long getBatteryLevel();

    long getBatteryPercentage();

    boolean isCharging();

    void addBatteryStateListener(final DeviceBatteryStateListener listener);

    void removeBatteryStateListener(final DeviceBatteryStateListener listener);

    public interface DeviceBatteryStateListener {
        void onBatteryStateChanged(final BatteryStatus batteryStatus);
    }
}
