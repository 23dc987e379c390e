/*
 * Checks whether the system exempts this app from battery optimisation, and opens the system
 * screens where that exemption is changed.
 */
package fr.nornetor.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryOptimisationUtils {

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not ignoring, so AppUtils.isOptimizingBattery then
        // reports true.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Asks the user to let this app ignore battery optimisations.
     */
    @SuppressLint("BatteryLife")
    public static void ignoreBatteryOptimiZations(Context context) {
        // The package: URI names this app, so the system asks about it directly instead of listing
        // all apps.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context, such as an application context or a service, start
        // the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToBatteryOptimisationSetting(Context context) {
        // Opens the general list of apps instead, where the user picks the app.
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
