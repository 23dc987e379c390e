/*
 * View model for the POI search screen. It reuses the shared search presenter with the bike
 * station, bike parking and POI repositories and the analytics tracker, passing null as the
 * presenter's first argument. It adds one action that starts an itinerary flyover by posting
 * events on the app bus.
 */
package fr.nornetor.views.search.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.parkings.repositories.BikeParkingRepository
import fr.telronex.nornetor.data.pois.repositories.PoiRepository
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository
import fr.telronex.nornetor.ui.map.SearchPoiPresenter
import javax.inject.Inject

/**
 * View model for POI search fragment.
 */
@HiltViewModel
class SearchPoiViewModel @Inject constructor(
    bikeStationRepository: BikeStationRepository,
    bikeParkingRepository: BikeParkingRepository,
    poiRepository: PoiRepository,
    analyticsTracker: AnalyticsTracker,
    val bus: AppBus
) : SearchPoiPresenter(
    null,
    bikeStationRepository,
    bikeParkingRepository,
    poiRepository,
    analyticsTracker
) {
    /**
     * Turns a list of waypoints into an itinerary request and asks the app to show it as a
     * flyover.
     */
    fun displayFlyover(waypointList: List<Waypoint>) {
        // The waypoints are handed to the builder unchanged, in their list order.
        val itineraryRequest = ItineraryRequest.Builder()
            .waypoints(waypointList)

        // This event is posted before the flyover event, so subscribers get the request to show
        // the root fragment first.
        bus.post(ShowRootFragmentEvent())
        bus.post(ShowItineraryFlyoverEvent(itineraryRequest))
    }

}
