/*
 * When invoked, starts a location lookup by passing getCurrentLocation the activity, a handler
 * that writes found coordinates into currentGeoPoint, and
 * FavoritesTabPlacesRequestedLocationError, which discards failures.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.getCurrentLocation

internal class FavoritesTabPlacesLocationRequest(
    private val activity: MainActivity,
    private val currentGeoPoint: MutableState<GeoPoint>
) : () -> Unit {

    override fun invoke() {
        getCurrentLocation(activity, FavoritesTabPlacesRequestedLocationFound(currentGeoPoint), FavoritesTabPlacesRequestedLocationError)
    }
}
