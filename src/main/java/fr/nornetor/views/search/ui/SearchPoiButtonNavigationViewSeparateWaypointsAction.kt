/*
 * Builds a two-stop route from a named POI back to the current location and hands it to the view
 * model to open the flyover. The private action class keeps the context, both points, the POI name
 * and the view model from when it is built. startFromHere creates one and runs it at once. It
 * takes the same inputs as startItinerary but puts the stops in the opposite order.
 */
package fr.nornetor.views.search.ui

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.utils.ItineraryWaypoints
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel

private class SearchPoiButtonNavigationViewSeparateWaypointsAction(
    private val context: Context,
    private val myLocation: GeoPoint,
    private val poiName: String,
    private val poiLocation: GeoPoint,
    private val searchPoiViewModel: SearchPoiViewModel
) : () -> Unit {
    override fun invoke() {
        // The current-location waypoint is built first but goes last in the array below, so the
        // POI is the first stop.
        val waypoint = ItineraryWaypoints.fromGeoAddress(
            context,
            GeoAddress(
                context.getString(R.string.common_location_current),
                myLocation
            )
        )
        // Route from the POI to the current location
        val waypoints: Array<Waypoint> = arrayOf(
            ItineraryWaypoints.fromGeoAddress(
                context,
                GeoAddress(
                    poiName,
                    poiLocation
                )
            ),
            waypoint
        )
        // The spread copies the two-element array into a List for displayFlyover.
        searchPoiViewModel.displayFlyover(listOf(*waypoints))
    }
}

/**
 * Opens the flyover from the POI to the current location.
 */
fun startFromHere(
    context: Context,
    myLocation: GeoPoint,
    poiName: String,
    poiLocation: GeoPoint,
    searchPoiViewModel: SearchPoiViewModel
) = SearchPoiButtonNavigationViewSeparateWaypointsAction(context, myLocation, poiName, poiLocation, searchPoiViewModel)()
