/*
 * Models, as a sealed set of cases, what the map is asked to show: search results, ride sets, one
 * explored ride or ride set, a live or recorded trace, an itinerary, or nothing, so a when over it
 * can be exhaustive.
 */
package fr.nornetor.views.map.viewmodels

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel

sealed class MapDisplayRequest {
    /**
     * Both fields have defaults, so Rides() means an empty result list with no selected ride.
     */
    data class Rides(
        val searchMinimalRides: List<MinimalRide> = ArrayList(),
        val selectedRide: MinimalRide? = null
    ) : MapDisplayRequest()

    data class Pois(
        val searchMinimalPoiModels: List<SearchMinimalPoiModel> = ArrayList(),
        val selectedId: Int? = null
    ) : MapDisplayRequest()

    data class RideSets(
        val minimalRideSets: List<MinimalRideSet>
    ) : MapDisplayRequest()

    data class ExploreRide(
        val ride: Ride
    ) : MapDisplayRequest()

    /**
     * nextPoint has no default and must be passed, even as null, while userTrace defaults to null.
     */
    data class LiveUserTrace(
        val nextPoint: GeoPoint?,
        val userTrace: fr.telronex.nornetor.data.userTraceRecording.UserTrace? = null
    ) : MapDisplayRequest()

    data class ExploreRideSet(
        val rideSet: RideSet,
        // explicitly pass the minimal model inside
        val rides: List<MinimalRide>
    ) : MapDisplayRequest()

    object None : MapDisplayRequest()

    data class Itinerary(
        val itinerary: fr.nornetor.core.itinerary.Itinerary
    ) : MapDisplayRequest()

    data class UserTrace(
        val geometry: MutableList<GeoPoint>,
        val pauseIndices: MutableList<Int>
    ) : MapDisplayRequest()
}
