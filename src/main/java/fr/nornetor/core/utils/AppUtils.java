/*
 * Static helpers that read facts about the running app and device from a Context: its package,
 * version name and label, whether the build is debuggable, and power-saving states. No state is
 * kept, so each call asks the platform again. isOptimizingBattery is the negation of
 * BatteryOptimisationUtils.isIgnoringBatteryOptimizations.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;

public class AppUtils {

    public static String getPackage(Context context) {
        return context.getPackageName();
    }

    /**
     * The version name of the installed app, or an empty string when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flag 0 requests no extra package details. versionName is null when the manifest sets
            // none, and that case gives the empty string, as a missing package does.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A label given as a string resource is resolved in the current locale; otherwise the
        // literal label is used, and String.valueOf turns a null one into the text "null".
        return info.labelRes != 0 ? context.getString(info.labelRes) : String.valueOf(info.nonLocalizedLabel);
    }

    /**
     * The Firebase distribution is the build whose package name carries "firebase".
     */
    public static boolean isFirebaseRelease(Context context) {
        return getPackage(context).contains("firebase");
    }

    public static boolean isRelease(Context context) {
        // Any build marked debuggable counts as not release, whatever its package name.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static boolean isPowerSaverModeEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service reads as power saving off rather than throwing.
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    public static boolean isInDozeMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Doze is reported only while the device is idle; a missing power service counts as not
        // dozing.
        return powerManager != null && powerManager.isDeviceIdleMode();
    }

    public static boolean isOptimizingBattery(Context context) {
        return !BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context);
    }
}
