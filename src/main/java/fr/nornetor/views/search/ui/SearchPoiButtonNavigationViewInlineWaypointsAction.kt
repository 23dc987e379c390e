/*
 * Builds a two-stop route from the current location to a named POI and hands it to the view model
 * to open the flyover. The private action class keeps the context, both points, the POI name and
 * the view model from when it is built. startItinerary creates one and runs it at once, so every
 * call builds new waypoints from the values it was given.
 */
package fr.nornetor.views.search.ui

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.utils.ItineraryWaypoints
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel

private class SearchPoiButtonNavigationViewInlineWaypointsAction(
    private val context: Context,
    private val myLocation: GeoPoint,
    private val poiName: String,
    private val poiLocation: GeoPoint,
    private val searchPoiViewModel: SearchPoiViewModel
) : () -> Unit {
    override fun invoke() {
        // The current location comes first, under the localized current-location label, and the
        // POI comes second under poiName; this order gives the route's direction.
        val waypoints: Array<Waypoint> = arrayOf(
            ItineraryWaypoints.fromGeoAddress(
                context,
                GeoAddress(
                    context.getString(R.string.common_location_current),
                    myLocation
                )
            ),
            ItineraryWaypoints.fromGeoAddress(
                context,
                GeoAddress(
                    poiName,
                    poiLocation
                )
            )
        )
        // The spread copies the array into a List, which is the form displayFlyover is given here.
        searchPoiViewModel.displayFlyover(listOf(*waypoints))
    }
}

/**
 * Opens the flyover from the current location to the POI.
 */
fun startItinerary(
    context: Context,
    myLocation: GeoPoint,
    poiName: String,
    poiLocation: GeoPoint,
    searchPoiViewModel: SearchPoiViewModel
) = SearchPoiButtonNavigationViewInlineWaypointsAction(context, myLocation, poiName, poiLocation, searchPoiViewModel)()
