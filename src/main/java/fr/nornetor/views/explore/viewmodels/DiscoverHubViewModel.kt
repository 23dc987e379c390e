/*
 * Makes DiscoverHubPresenter available to Hilt as a ViewModel. The presenter gets null, the ride
 * repository and the analytics tracker.
 */
package fr.nornetor.views.explore.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.DiscoverHubPresenter
import javax.inject.Inject

@HiltViewModel
class DiscoverHubViewModel @Inject constructor(
    rideRepository: RideRepository,
    analyticsTracker: AnalyticsTracker,
    val geoLocationManager: GeoLocationManager
) : DiscoverHubPresenter(null, rideRepository, analyticsTracker)
