/*
 * Reports which device permissions and settings are missing for two features, activity recognition
 * and manual recording, each described by a lazily built map from permission to Mandatory or
 * Recommended level. Every query ends in isMissingPermission, which asks the native service afresh
 * on each call, so answers follow the current device state and nothing is cached. Per-feature
 * methods either filter the whole map or split it by level through the shared helpers.
 */
package fr.telronex.nornetor.permissions

import kotlinx.coroutines.CoroutineScope

class PermissionService(
    val scope: CoroutineScope,
    private val nativePermissionService: NativePermissionService
) {
    val activityRecognitionPermissions: Map<Permission, PermissionLevel> by lazy {
        mapOf(
            Permission.ActivityRecognition to PermissionLevel.Mandatory,
            Permission.FineLocation to PermissionLevel.Mandatory,
            Permission.BackgroundLocation to PermissionLevel.Mandatory,
            Permission.DeviceGps to PermissionLevel.Mandatory,
            Permission.BatteryOptimisationDisabled to PermissionLevel.Recommended,
        )
    }
    /**
     * Same as the activity recognition map except that ActivityRecognition is absent.
     */
    val manualRecordingPermissions: Map<Permission, PermissionLevel> by lazy {
        mapOf(
            Permission.FineLocation to PermissionLevel.Mandatory,
            Permission.BackgroundLocation to PermissionLevel.Mandatory,
            Permission.DeviceGps to PermissionLevel.Mandatory,
            Permission.BatteryOptimisationDisabled to PermissionLevel.Recommended,
        )
    }

    // ActivityRecognition
    fun getMissingPermissionsForActivityRecognition(): Map<Permission, PermissionLevel> {
        // Keeps each missing permission together with its level; granted ones are dropped.
        return activityRecognitionPermissions.filter { isMissingPermission(it.key) }
    }

    fun getMissingMandatoryPermissionsForActivityRecognition(): List<Permission> {
        return getMissingMandatoryPermissions(activityRecognitionPermissions)
    }

    fun getMissingRecommendedPermissionsForActivityRecognition(): List<Permission> {
        return getMissingRecommendedPermissions(activityRecognitionPermissions)
    }

    // Manual recording
    fun getMissingPermissionsForManualRecording(): Map<Permission, PermissionLevel> {
        return manualRecordingPermissions.filter { isMissingPermission(it.key) }
    }

    fun getMissingMandatoryPermissionsForManualRecording(): List<Permission> {
        return getMissingMandatoryPermissions(manualRecordingPermissions)
    }

    fun getMissingRecommendedPermissionsForManualRecording(): List<Permission> {
        return getMissingRecommendedPermissions(manualRecordingPermissions)
    }

    // Common
    fun getMissingMandatoryPermissions(permissions: Map<Permission, PermissionLevel>): List<Permission> {
        // Filtering by level first means only permissions of that level are checked against the
        // native service; the list follows the map's insertion order.
        return permissions
            .filter { it.value == PermissionLevel.Mandatory }
            .keys
            .filter { isMissingPermission(it) }
    }

    fun getMissingRecommendedPermissions(permissions: Map<Permission, PermissionLevel>): List<Permission> {
        return permissions
            .filter { it.value == PermissionLevel.Recommended }
            .keys
            .filter { isMissingPermission(it) }
    }

    /**
     * Covers every Permission entry, including Gsm, which neither feature map lists; true means
     * granted, the inverse of isMissingPermission.
     */
    fun getPermissionsValues(): Map<Permission, Boolean> {
        val permissions = mutableMapOf<Permission, Boolean>()
        for (permission in Permission.entries) {
            permissions[permission] = !isMissingPermission(permission)
        }
        return permissions
    }

    fun isMissingPermission(permission: Permission): Boolean {
        // This when has no else, so a new Permission entry will not compile until it gets a branch
        // here.
        return when (permission) {
            // Any location type other than FINE, including no grant at all, counts as missing.
            Permission.FineLocation -> nativePermissionService.getPermissionLocationType() != PermissionLocationType.FINE
            Permission.DeviceGps -> !nativePermissionService.isGPSEnabled()
            Permission.BatteryOptimisationDisabled -> !nativePermissionService.isBatteryOptimisationDisabled()
            Permission.BackgroundLocation -> !nativePermissionService.isBackgroundLocationEnabled()
            Permission.ActivityRecognition -> !nativePermissionService.isActivityRecognitionEnabled()
            Permission.Gsm -> !nativePermissionService.isGsmEnabled()
        }
    }
}
