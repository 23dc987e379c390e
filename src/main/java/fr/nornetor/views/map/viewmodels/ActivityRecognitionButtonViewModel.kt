/*
 * Drives the activity recognition button on top of a shared presenter whose coroutines run on
 * MainScope, and adds the screen actions it needs. Permission and info screens are opened by
 * posting ShowFragmentEvent on the app bus and closed with PopFragmentEvent. One boolean
 * preference is set to false to stop the info view from showing.
 */
package fr.nornetor.views.map.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.map.ActivityRecognitionMissingPermissionsFragment
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.nornetor.views.permissions.extensions.getCodes
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.ui.record.ActivityRecognitionButtonPresenter
import javax.inject.Inject
import kotlinx.coroutines.MainScope

/**
 * Screens are shown and popped through the app bus.
 */
@HiltViewModel
class ActivityRecognitionButtonViewModel @Inject constructor(
        val prefs: SharedPreferencesRepository,
        val remoteConfigManager: RemoteConfigManager,
        val activityRecognitionService: ActivityRecognitionService,
        val geoLocationManager: GeoLocationManager,
        val userOptionsRepository: UserOptionsRepository,
        userSettingsRepository: UserSettingsRepository,
        val permissionService: PermissionService,
        val userTraceRepository: UserTraceRepository
) : ActivityRecognitionButtonPresenter(scope = MainScope(),
        activityRecognitionService = activityRecognitionService,
        permissionService = permissionService,
        userSettingsRepository = userSettingsRepository
) {
    /**
     * Requests only the permissions that the service reports as missing for activity recognition,
     * converting their map keys to permission codes.
     */
    fun showPermissions() {
        val frag = RequestPermissionsMainFragment_.builder()
                .requestPermissions(
                        ArrayList(permissionService.getMissingPermissionsForActivityRecognition().keys.toList().getCodes())
                ).build()

        // Cancelling the permission screen calls the inherited onClickEnable again.
        frag.setOnCancelListener {
            onClickEnable()
        }

        AppBusOtto.bus.post(ShowFragmentEvent(frag))
    }

    /**
     * Opens the explanation screen for missing permissions; unlike showPermissions, it attaches no
     * cancel handling.
     */
    fun showPermissionFragment() {
        AppBusOtto.bus.post(ShowFragmentEvent(ActivityRecognitionMissingPermissionsFragment()))
    }

    /**
     * Writes false to the shared preference flag, and no code here sets it back to true.
     */
    fun doNotDisplayInfoViewOnNextClick() {
        prefs.editBoolean(
            "activity_recognition_info_view",
            false
        )
    }

    /**
     * Pops the top fragment, then calls onAppear so that the presenter runs its appear logic again
     * once the screen is closed.
     */
    fun dismiss() {
        AppBusOtto.bus.post(PopFragmentEvent())
        onAppear()
    }

}
