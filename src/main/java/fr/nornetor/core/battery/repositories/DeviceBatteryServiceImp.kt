/*
 * Reports charging changes to registered listeners by listening to the ACTION_BATTERY_CHANGED
 * broadcast only while at least one listener exists. The class is its own listener: the receiver
 * stores the raw status and calls onBatteryStateChanged, which fans out to every listener. Adding
 * the first listener registers the receiver, and removing the last one unregisters it. Battery
 * level and percentage are read on demand from BatteryManager rather than from the broadcast.
 */
package fr.nornetor.core.battery.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import fr.nornetor.core.utils.ExceptionsHandler
import fr.telronex.nornetor.battery.BatteryStatus
import fr.telronex.nornetor.battery.DeviceBatteryService
import java.util.Collections

class DeviceBatteryServiceImp(context: Context) : DeviceBatteryService,
    DeviceBatteryService.DeviceBatteryStateListener {

    var context: Context = context
    /**
     * The value -1 means no status has been received, so isCharging is false until the receiver
     * first fires.
     */
    private var currentBatteryState = -1
    /**
     * The synchronized wrapper does not lock iteration, which is why loops over this list hold its
     * monitor explicitly.
     */
    private val batteryStateListeners =
        Collections.synchronizedList(mutableListOf<DeviceBatteryService.DeviceBatteryStateListener>())

    /**
     * Listeners are called while the list is locked, so a listener must not add or remove
     * listeners from inside its callback.
     */
    override fun onBatteryStateChanged(batteryStatus: BatteryStatus) {
        try {
            if (batteryStateListeners.isNotEmpty()) {
                synchronized(batteryStateListeners) {
                    for (listener in batteryStateListeners) {
                        listener.onBatteryStateChanged(batteryStatus)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun addBatteryStateListener(listener: DeviceBatteryService.DeviceBatteryStateListener) {
        try {
            // Duplicates are ignored, so each listener is notified once per change.
            if (!batteryStateListeners.contains(listener)) {
                synchronized(batteryStateListeners) {
                    batteryStateListeners.add(listener)
                }
                // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current status at
                // once and listeners get an initial value.
                if (batteryStateListeners.size == 1) {
                    this.context.registerReceiver(
                        mBatInfoReceiver,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun removeBatteryStateListener(listener: DeviceBatteryService.DeviceBatteryStateListener) {
        try {
            synchronized(batteryStateListeners) {
                batteryStateListeners.remove(listener)
            }
            // The receiver stays registered only while the list is non-empty.
            if (batteryStateListeners.isEmpty()) {
                context.unregisterReceiver(mBatInfoReceiver)
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun isCharging(): Boolean {
        return currentBatteryState == BatteryManager.BATTERY_STATUS_CHARGING
    }

    private val mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            ctxt: Context,
            intent: Intent
        ) {
            // A missing extra stores -1 and notifies no one. Every status other than CHARGING,
            // FULL included, is reported as NotCharging.
            val batteryEstado = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            currentBatteryState = batteryEstado
            if (batteryEstado != -1) {
                onBatteryStateChanged(
                    if (batteryEstado == BatteryManager.BATTERY_STATUS_CHARGING) BatteryStatus.Charging
                    else BatteryStatus.NotCharging
                )
            }
        }
    }

    override fun getBatteryLevel(): Long {
        return getBatteryLevel(context).toLong()
    }

    override fun getBatteryPercentage(): Long {
        return getBatteryPercentage(context).toLong()
    }

    /**
     * Reads the remaining capacity as a percentage of full.
     */
    fun getBatteryPercentage(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Reads the battery charge counter, which BatteryManager gives in microampere-hours.
     */
    fun getBatteryLevel(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
    }
}
