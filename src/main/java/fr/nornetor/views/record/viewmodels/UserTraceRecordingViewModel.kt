/*
 * Hilt view model that extends UserTraceRecordingPresenter and hands it the recording service and
 * analytics tracker. It keeps the activity recognition service, report type source, geolocation
 * manager, preferences and trace repository as public properties for callers. When it is built, it
 * reads one flag from SavedStateHandle.
 */
package fr.nornetor.views.record.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.ui.record.UserTraceRecordingPresenter

import javax.inject.Inject

@HiltViewModel
class UserTraceRecordingViewModel @Inject constructor(userTraceRecordingService: UserTraceRecordingService, analyticsTracker: AnalyticsTracker, savedStateHandle: SavedStateHandle,
                                                      val activityRecognitionService: ActivityRecognitionService, val localReportTypeDataSource: LocalReportTypeDataSource, val geoLocationManager: GeoLocationManager,
                                                      val prefs: SharedPreferencesRepository, val userTraceRepository: UserTraceRepository) :
    UserTraceRecordingPresenter(userTraceRecordingService = userTraceRecordingService, analyticsTracker = analyticsTracker) {
    
    /**
     * This is read once, at construction. If the key is absent, it falls back to false and no
     * dialog is requested. Later changes to the handle do not update this val.
     */
    val showPermissionSaveUserTracesDialog: Boolean = savedStateHandle.get<Boolean>("showPermissionSaveUserTracesDialog") ?: false
    
}
