/*
 * Handler built by FavoritesTabPlacesLocationRequest: each received pair replaces
 * currentGeoPoint's value in the same order, so (48.85, 2.35) becomes GeoPoint(48.85, 2.35).
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.GeoPoint

internal class FavoritesTabPlacesRequestedLocationFound(
    private val currentGeoPoint: MutableState<GeoPoint>
) : (Pair<Double, Double>) -> Unit {

    override fun invoke(location: Pair<Double, Double>) {
        currentGeoPoint.value = GeoPoint(location.first, location.second)
    }
}
