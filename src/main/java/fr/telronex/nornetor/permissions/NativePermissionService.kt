package fr.telronex.nornetor.permissions

/**
 * What the platform tells about the permissions and settings recording needs.
 */
interface NativePermissionService {
    fun getPermissionLocationType(): PermissionLocationType
    fun isGPSEnabled(): Boolean
    fun isBatteryOptimisationDisabled(): Boolean
    fun isBackgroundLocationEnabled(): Boolean
    fun isActivityRecognitionEnabled(): Boolean
    fun isGsmEnabled(): Boolean
}
