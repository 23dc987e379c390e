/*
 * Translates Permission values into Android permission name strings, either one at a time or for a
 * whole list.
 */
package fr.nornetor.views.permissions.extensions

import android.Manifest
import android.os.Build
import fr.telronex.nornetor.permissions.Permission

fun Permission.getCode(): String? {
	return when (this) {
		Permission.BatteryOptimisationDisabled -> Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
		Permission.FineLocation -> Manifest.permission.ACCESS_FINE_LOCATION
		Permission.BackgroundLocation -> Manifest.permission.ACCESS_BACKGROUND_LOCATION
		Permission.ActivityRecognition -> {
			// The platform ACTIVITY_RECOGNITION constant exists from API 29; older devices get the
			// Google Play services permission name instead.
			if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACTIVITY_RECOGNITION
			else "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
		}
		else -> null
	}
}

/**
 * Keeps input order and duplicates and drops unmapped values, so [FineLocation, an unmapped value,
 * FineLocation] gives two ACCESS_FINE_LOCATION entries.
 */
fun List<Permission>.getCodes(): List<String> {
	return mutableListOf<String>().also { list ->
		forEach { permission ->
			permission.getCode()?.let { list.add(it) }
		}
	}
}
