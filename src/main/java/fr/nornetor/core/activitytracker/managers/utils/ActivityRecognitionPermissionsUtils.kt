package fr.nornetor.core.activitytracker.managers.utils

import android.Manifest
import android.content.Context
import android.os.Build
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.utils.BatteryOptimisationUtils
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.views.permissions.Permission

object ActivityRecognitionPermissionsUtils {
    /**
     * Check missing permissions for activity recognition.
     *
     * @param context The context
     *
     * @return true if there are missing permissions
     */
    @JvmStatic
    fun isMissingPermission(context: Context?) = getMissingPermissions(context).isNotEmpty()

    /**
     * Get needed permissions for activity recognition.
     *
     * @param context The context
     *
     * @return The list of needed permissions
     */
    fun getNeededPermissions(context: Context?): List<String> {
        val list = mutableListOf<String>()
        // When the feature is unavailable the list stays empty, so isMissingPermission() reports
        // nothing missing.
        if (AppFeature.ACTIVITY_RECOGNITION.isAvailable(context)) {
            // Location permissions
            list += LocationPermissionsUtils.locationPermissions
            list += getActivityRecognitionPermission()
            list += Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.code

            // Background location is a separate runtime permission only from Android 10 (Q); on
            // older versions the foreground location permissions cover it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                list += Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
        }
        return list
    }

    @JvmStatic
    fun getActivityRecognitionPermission(): String {
        // Android 10 added a platform runtime permission; earlier versions use the Play services
        // permission string instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACTIVITY_RECOGNITION
        } else {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        }
    }

    /**
     * Get missing permissions for activity recognition.
     *
     * @param context The context
     *
     * @return The list of missing permissions
     */
    @JvmStatic
    fun getMissingPermissions(context: Context?): ArrayList<String> {
        val list = mutableListOf<String>()
        for (permission in getNeededPermissions(context)) {
            if (!PermissionsUtils.hasPermissions(context, permission)) {
                list += permission
            }
            // The battery optimisation entry is not a regular permission, so it is also checked
            // through BatteryOptimisationUtils. It can be added twice this way.
            if (permission == Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.code) {
                if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)) {
                    list += Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.code
                }
            }
        }
        // The set drops that duplicate entry, but the resulting order is not kept.
        return ArrayList(list.toHashSet())
    }
}
