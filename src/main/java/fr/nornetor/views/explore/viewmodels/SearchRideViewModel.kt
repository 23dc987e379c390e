/*
 * Makes SearchRidePresenter available to Hilt as a ViewModel. It derives search inputs from the
 * saved-state arguments: optional float coordinates, a GeoPoint built from them, and a title
 * passed through decodeOrNull.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.extensions.URLDecoderKt
import fr.nornetor.views.common.extensions.decodeOrNull
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.SearchRidePresenter
import javax.inject.Inject

@HiltViewModel
class SearchRideViewModel @Inject constructor(
    rideRepository: RideRepository,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : SearchRidePresenter(null, rideRepository, analyticsTracker) {
    val latitude: Float? = savedStateHandle["latitude"]
    val longitude: Float? = savedStateHandle["longitude"]
    /**
     * Each missing coordinate becomes 0.0. With latitude 48.5f and no longitude, the point is
     * (48.5, 0.0) after each Float is widened to Double.
     */
    val geoPoint = GeoPoint(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
    /**
     * When "title" is absent, the literal text "null" is passed to decodeOrNull rather than a null
     * value.
     */
    val title: String? = URLDecoderKt.decodeOrNull(savedStateHandle.get<String>("title") ?: "null")
}
