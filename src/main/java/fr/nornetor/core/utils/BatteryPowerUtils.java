/*
 * Reads battery figures from the Android BatteryManager and reports usage statistics as Firebase
 * Performance traces. The stats senders do not read the battery themselves. They record the values
 * passed in as metrics on a trace that is started and stopped within the same call.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.os.BatteryManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public class BatteryPowerUtils
{
    /**
     * Remaining battery capacity as an integer percentage, 0 to 100.
     */
    static public int getBatteryPercentage(Context context)
    {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Returns the battery charge counter in microampere-hours, not a percentage.
     */
    static public int getBatteryLevel(Context context)
    {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
    }

    static public void sendUserTracePerformanceStatsToFirebase(String userTripId, long duration, long batteryUsage, long batteryPercentageDiff, long distance)
    {
        // One trace name per user trip; for example, id "12" gives "usertrace_12".
        Trace myTrace = FirebasePerformance.getInstance().newTrace("usertrace_" + userTripId);
        myTrace.start();

        myTrace.putMetric("duration", duration);
        myTrace.putMetric("battery_usage_power_per_hour", batteryUsage);
        myTrace.putMetric("battery_usage_percent_per_hour", batteryPercentageDiff);
        myTrace.putMetric("distance", distance);

        myTrace.stop();
    }

    static public void sendUserTracePerformanceStatsToFirebase(long duration, long batteryUsage, long batteryPercentageDiff)
    {
        // A single fixed trace name for app-wide runs, with no distance metric.
        Trace myTrace = FirebasePerformance.getInstance().newTrace("app_execution");
        myTrace.start();

        myTrace.putMetric("duration", duration);
        myTrace.putMetric("battery_usage_power_per_hour", batteryUsage);
        myTrace.putMetric("battery_usage_percent_per_hour", batteryPercentageDiff);

        myTrace.stop();
    }
}
