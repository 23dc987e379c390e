/*
 * Callback that stores a received coordinate pair in shared Compose state, so composables reading
 * currentGeoPoint recompose.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.GeoPoint

internal class FavoritesTabPlacesLocationFound(
    private val currentGeoPoint: MutableState<GeoPoint>
) : (Pair<Double, Double>) -> Unit {

    override fun invoke(location: Pair<Double, Double>) {
        // Pair order carries straight over: (48.85, 2.35) becomes GeoPoint(48.85, 2.35).
        currentGeoPoint.value = GeoPoint(location.first, location.second)
    }
}
