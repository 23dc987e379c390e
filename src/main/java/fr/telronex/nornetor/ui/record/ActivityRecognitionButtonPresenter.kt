/*
 * Keeps the record screen's activity-recognition button state in step with the recognition service
 * and the permission checks. onAppear computes the state once, then recomputes it on every
 * emission of the service's state flow. Click handlers set a snackbar flag, ask the service to
 * enable or disable, and recompute in the service's completion callback. refreshState is the only
 * writer of _state, which is exposed read-only as state.
 */
package fr.telronex.nornetor.ui.record

import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ActivityRecognitionButtonPresenter(
    scope: CoroutineScope? = null,
    private val activityRecognitionService: ActivityRecognitionService,
    private val permissionService: PermissionService,
    private val userSettingsRepository: UserSettingsRepository
) :
    BasePresenter<ActivityRecognitionButtonState>(
        ActivityRecognitionButtonState.Disabled(false),
        scope
    ) {
    val state = _state.asStateFlow()
    /**
     * Reset to false by onAppear and set to true by any click, so states built after a click carry
     * showSnackBar = true until the next onAppear.
     */
    private var showSnackBarOnStateUpdate: Boolean = false

    /**
     * The collect call does not return while the service flow stays active, so each onAppear call
     * leaves one more collector running in scope.
     */
    fun onAppear() = scope.launch {
        showSnackBarOnStateUpdate = false
        refreshState()
        activityRecognitionService.state.collect {
            refreshState()
        }
    }

    fun onClickDisable() {
        showSnackBarOnStateUpdate = true
        activityRecognitionService.disable() {
            scope.launch {
                refreshState()
            }
        }
    }

    fun onClickEnable() {
        showSnackBarOnStateUpdate = true
        activityRecognitionService.enable() { scope.launch { refreshState() } }
    }

    fun onClickButton() {
        showSnackBarOnStateUpdate = true
        // This local shadows the state property; in MissingPermissions no service call is made,
        // though the snackbar flag is still set.
        val state = state.value
        if (state is ActivityRecognitionButtonState.Disabled) {
            activityRecognitionService.enable() {
                scope.launch {
                    refreshState()
                }
            }
        } else if (state is ActivityRecognitionButtonState.Running) {
            activityRecognitionService.disable() {
                scope.launch {
                    refreshState()
                }
            }
        } else if (state is ActivityRecognitionButtonState.MissingPermissions) {
            // Do nothing
        }
    }

    /**
     * Returns the launched Job without waiting, so _state is written later. Missing permissions
     * take precedence: enabled and running with one recommended permission missing gives
     * MissingPermissions, not Running. Not enabled gives Disabled whatever the permissions.
     */
    suspend fun refreshState() = scope.launch {
        if (activityRecognitionService.isEnabled()) {
            if (activityRecognitionService.isRunning) {
                val missingRecommendedPermissions =
                    permissionService.getMissingRecommendedPermissionsForActivityRecognition()
                if (missingRecommendedPermissions.isNotEmpty()) {
                    _state.value =
                        ActivityRecognitionButtonState.MissingPermissions(missingRecommendedPermissions)
                } else {
                    _state.value =
                        ActivityRecognitionButtonState.Running(showSnackBarOnStateUpdate)
                }
            } else {
                val missingPermissions =
                    permissionService.getMissingPermissionsForActivityRecognition()
                if (missingPermissions.isNotEmpty()) {
                    // Only the keys of the missing-permissions map are kept.
                    _state.value =
                        ActivityRecognitionButtonState.MissingPermissions(missingPermissions.keys.toList())
                } else {
                    _state.value =
                        ActivityRecognitionButtonState.Disabled(showSnackBarOnStateUpdate)
                }
            }
        } else {
            _state.value = ActivityRecognitionButtonState.Disabled(showSnackBarOnStateUpdate)
        }
    }

}
