/*
 * Makes RideDetailsPresenter available to Hilt as a ViewModel, giving it only null, the ride
 * repository and the NornetorSdk. The download, analytics, location and navigation services are
 * kept here as public properties. A ride id and optional step photo, title and description are
 * read once from saved state.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.navigation.NavigationRequestManager
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.RideDetailsPresenter
import javax.inject.Inject

@HiltViewModel
class RideDetailsViewModel @Inject constructor(
    rideRepository: RideRepository,
    savedStateHandle: SavedStateHandle,
    val fileDownloadManager: FileDownloadManager,
    val analyticsTracker: AnalyticsTracker,
    nornetorSdk: NornetorSdk,
    val geoLocationManager: GeoLocationManager,
    val navigationRequestManager: NavigationRequestManager
) : RideDetailsPresenter(null, rideRepository, nornetorSdk) {

    /**
     * A missing "rideId" becomes 0L, so an absent argument looks the same as an id of 0.
     */
    val rideId: Long = savedStateHandle["rideId"] ?: 0L
    /**
     * This value and the two below it stay null when their keys are absent, because no default is
     * applied.
     */
    val stepPhoto: String? = savedStateHandle["stepPhoto"]
    val stepTitle: String? = savedStateHandle["stepTitle"]
    val stepDescription: String? = savedStateHandle["stepDescription"]

}
