/*
 * Contract for reading battery charge state and level, and for registering listeners that receive
 * battery status changes as integer codes.
 */
package fr.nornetor.core.battery;

public interface DeviceBatteryManager
{
	public static interface DeviceBatteryStateListener
	{
		public void onBatteryStateChanged(int status);
	}

	public void addBatteryStateListener(DeviceBatteryStateListener listener);
	public void removeBatteryStateListener(DeviceBatteryStateListener listener);
	public boolean isCharging();
	public long getBatteryLevel();
	public long getBatteryPercentage();
}
