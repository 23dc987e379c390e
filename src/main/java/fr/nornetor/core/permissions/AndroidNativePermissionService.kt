/*
 * Reports which location, activity and background permissions the app holds and whether battery
 * optimisation, GPS and cellular networking are in a usable state. Every answer is read live from
 * the Android context or a helper on each call, and nothing is cached. The GPS query goes through
 * geoLocationManager, so that field must be assigned before it is used.
 */
package fr.nornetor.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.ContextCompat

import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.utils.BatteryOptimisationUtils
import fr.telronex.nornetor.permissions.NativePermissionService
import fr.telronex.nornetor.permissions.PermissionLocationType

class AndroidNativePermissionService(val context: Context): NativePermissionService {

    /**
     * Assigned from outside after construction; isGPSEnabled is the only method that reads it, and
     * calling that method before assignment throws.
     */
    lateinit var geoLocationManager: GeoLocationManager

    override fun getPermissionLocationType(): PermissionLocationType {
        // Fine is tested first, so a device that grants both fine and coarse reports FINE; coarse
        // alone gives COARSE, and neither gives NONE.
        return when{
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) -> PermissionLocationType.FINE
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) -> PermissionLocationType.COARSE
            else -> PermissionLocationType.NONE
        }
    }

    override fun isActivityRecognitionEnabled(): Boolean {
        // From Android 10 (Q), activity recognition is a platform runtime permission; on older
        // versions the Play services permission name is checked instead.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Manifest.permission.ACTIVITY_RECOGNITION
            } else {
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            }
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)
    }

    override fun isBackgroundLocationEnabled(): Boolean {
        // Background location permission exists only on Android 10 and above; on lower versions it is treated as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    override fun isBatteryOptimisationDisabled(): Boolean {
        return BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)
    }

    override fun isGPSEnabled(): Boolean = geoLocationManager.isGPSEnabled()
    override fun isGsmEnabled(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the active network is examined, so while Wi-Fi is active this returns false even if
        // mobile data is available; a null capabilities result also gives false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
