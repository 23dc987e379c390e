/*
 * Feeds PermissionService a fake NativePermissionService whose answers are mutable fields, then
 * asks which permissions each recording mode still lacks. The defaults describe a device with
 * every permission granted. The first service gets coarse location, no activity recognition and
 * battery optimisation left on. A second service on a default Device must report nothing missing.
 */
package fr.telronex.nornetor.permissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * What recording needs from the user: automatic detection needs everything
 * manual recording needs plus activity recognition, and battery optimisation is only recommended.
 */
class PermissionServiceTest {

    /**
     * Each getter returns its field as set by the test; Gsm is always reported off.
     */
    private class Device(
        var location: PermissionLocationType = PermissionLocationType.FINE,
        var gps: Boolean = true,
        var background: Boolean = true,
        var activityRecognition: Boolean = true,
        var batteryOptimisationDisabled: Boolean = true,
    ) : NativePermissionService {
        override fun getPermissionLocationType() = location
        override fun isGPSEnabled() = gps
        override fun isBatteryOptimisationDisabled() = batteryOptimisationDisabled
        override fun isBackgroundLocationEnabled() = background
        override fun isActivityRecognitionEnabled() = activityRecognition
        override fun isGsmEnabled() = false
    }

    @Test
    fun coarseLocationAndNoActivityRecognitionBlockOnlyWhatNeedsThem() {
        val device = Device(
            location = PermissionLocationType.COARSE,
            activityRecognition = false,
            batteryOptimisationDisabled = false,
        )
        // The Unconfined dispatcher runs any coroutine the service launches in the calling thread
        // until it first suspends, so no extra dispatcher is needed.
        val service = PermissionService(CoroutineScope(Dispatchers.Unconfined), device)

        // Coarse location lacks only FineLocation for manual recording; battery optimisation is
        // not part of this mandatory list.
        assertEquals(listOf(Permission.FineLocation), service.getMissingMandatoryPermissionsForManualRecording())
        // Compared as sets because only membership is checked, not the order in which the two
        // missing permissions are listed.
        assertEquals(
            setOf(Permission.FineLocation, Permission.ActivityRecognition),
            service.getMissingMandatoryPermissionsForActivityRecognition().toSet(),
        )
        assertEquals(
            listOf(Permission.BatteryOptimisationDisabled),
            service.getMissingRecommendedPermissionsForActivityRecognition(),
        )
        // Gsm is reported but never asked for.
        assertEquals(false, service.getPermissionsValues()[Permission.Gsm])
        // Device() keeps every default granted, so the combined missing-permissions map is empty.
        val ready = PermissionService(CoroutineScope(Dispatchers.Unconfined), Device())
        assertEquals(emptyMap<Permission, PermissionLevel>(), ready.getMissingPermissionsForActivityRecognition())
    }
}
