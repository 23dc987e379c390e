/*
 * Tracks battery status by registering a broadcast receiver for ACTION_BATTERY_CHANGED while at
 * least one listener is registered, and forwards each valid status to every listener. The latest
 * status is cached for isCharging; level and percentage are read on demand through
 * BatteryPowerUtils.
 */
package fr.nornetor.core.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import fr.nornetor.core.utils.BatteryPowerUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InMemoryDeviceBatteryManager implements DeviceBatteryManager, DeviceBatteryManager.DeviceBatteryStateListener
{
	public Context								context;
	public List<DeviceBatteryStateListener>	batteryStateListeners		= Collections.synchronizedList(new ArrayList<>());
	/**
	 * Holds -1 until the first battery broadcast arrives, so isCharging reports false before then.
	 */
	public int									currentBatteryState			= -1;

	public InMemoryDeviceBatteryManager(Context _context)
	{
		context = _context;
	}

	@Override
	public void onBatteryStateChanged(int status)
	{
		if (!batteryStateListeners.isEmpty()) {
			// Iterating a synchronizedList must hold its lock; otherwise a concurrent add or
			// remove could break the loop.
			synchronized (batteryStateListeners) {
				for (DeviceBatteryStateListener batteryStateListener : batteryStateListeners)
					batteryStateListener.onBatteryStateChanged(status);
			}
		}
	}

	@Override
	public void addBatteryStateListener(DeviceBatteryStateListener listener)
	{
		if (!batteryStateListeners.contains(listener)) {
			synchronized (batteryStateListeners) {
				batteryStateListeners.add(listener);
			}
			// The receiver is registered only when the first listener is added, and any
			// registration failure is handed to ExceptionsHandler.
			if (batteryStateListeners.size() == 1) {
				try {
					context.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				} catch (Exception e) {
					ExceptionsHandler.handle(e);
				}
			}
		}
	}

	@Override
	public void removeBatteryStateListener(DeviceBatteryStateListener listener)
	{
		synchronized (batteryStateListeners) {
			batteryStateListeners.remove(listener);
		}
		// Unregisters once the last listener is gone; unregistering a receiver that is not
		// registered throws, and the catch absorbs that.
		if (batteryStateListeners.isEmpty()) {
			try {
				context.unregisterReceiver(mBatInfoReceiver);
			} catch (Exception ex) {
				ExceptionsHandler.handle(ex);
			}
		}
	}

	@Override
	public boolean isCharging()
	{
		return currentBatteryState == BatteryManager.BATTERY_STATUS_CHARGING;
	}

	@Override
	public long getBatteryLevel()
	{
		return BatteryPowerUtils.getBatteryLevel(context);
	}

	@Override
	public long getBatteryPercentage()
	{
		return BatteryPowerUtils.getBatteryPercentage(context);
	}

	public final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctxt, Intent intent)
		{
			int currentBatteryState = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			InMemoryDeviceBatteryManager.this.currentBatteryState = currentBatteryState;
			String status = "Battery state changed : " + currentBatteryState;
			// A broadcast without a status extra yields -1, which is cached but not forwarded to
			// listeners.
			if (currentBatteryState != -1)
				onBatteryStateChanged(currentBatteryState);
		}
	};

}
