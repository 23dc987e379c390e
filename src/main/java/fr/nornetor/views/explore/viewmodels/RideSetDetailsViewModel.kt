/*
 * Makes RideSetsDetailsPresenter available to Hilt as a ViewModel and reads the ride set id once
 * from the saved-state arguments.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.rides.repositories.RideSetRepository
import fr.telronex.nornetor.ui.explore.RideSetsDetailsPresenter
import javax.inject.Inject

/**
 * The presenter takes the ride set repository before the ride repository, the reverse of this
 * constructor's order.
 */
@HiltViewModel
class RideSetDetailsViewModel @Inject constructor(
    rideRepository: RideRepository,
    rideSetRepository: RideSetRepository,
    savedStateHandle: SavedStateHandle,
    val fileDownloadManager: FileDownloadManager,
    val analyticsTracker: AnalyticsTracker,
    val geoLocationManager: GeoLocationManager
) : RideSetsDetailsPresenter(
    null, rideSetRepository, rideRepository
) {
    /**
     * A missing "rideSetId" falls back to 0L.
     */
    val rideSetId: Long = savedStateHandle["rideSetId"] ?: 0L
}
