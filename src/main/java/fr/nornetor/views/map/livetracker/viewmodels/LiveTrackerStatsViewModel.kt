/*
 * Hilt-provided view model that exposes its three injected services as public properties and
 * carries two values set by callers after it is built.
 */
package fr.nornetor.views.map.livetracker.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.navigation.LiveStats
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.map.livetracker.RecordSource
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import javax.inject.Inject

@HiltViewModel
class LiveTrackerStatsViewModel @Inject constructor(
    val activityRecognitionService: ActivityRecognitionService,
    val bus: AppBus,
    val remoteConfigManager: RemoteConfigManager
) : ViewModel() {

    /**
     * The constructor leaves this and recordSource unset, so reading either before a caller
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var liveStats: LiveStats
    lateinit var recordSource: RecordSource

}
