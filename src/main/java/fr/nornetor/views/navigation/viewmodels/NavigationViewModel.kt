/*
 * Hilt view model for navigation that builds NavigationPresenter from the navigation service and
 * analytics tracker. It exposes the activity recognition service, report type data source,
 * geolocation manager, bike station repository and trace recording service as public properties
 * for callers. The analytics tracker goes only to the presenter and is not kept as a property
 * here.
 */
package fr.nornetor.views.navigation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.navigation.services.NavigationService
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.ui.navigation.NavigationPresenter
import javax.inject.Inject

@HiltViewModel
class NavigationViewModel @Inject constructor(
    val navigationService: NavigationService,
    analyticsTracker: AnalyticsTracker,
    val activityRecognitionService: ActivityRecognitionService,
    val localReportTypeDataSource: LocalReportTypeDataSource,
    val geoLocationManager: GeoLocationManager,
    val bikeStationRepository: BikeStationRepository,
    val userTraceRecordingService: UserTraceRecordingService,
) : NavigationPresenter(
  navigationService = navigationService,
  analyticsTracker = analyticsTracker
)
