/*
 * Forwards each GeoLocation from the location service to the map's location component, converted
 * with toLocation. The map is fetched asynchronously, and the update is pushed only if the
 * component is activated at that moment; otherwise that location is dropped.
 */
package fr.nornetor.views.map.ui

import com.mapbox.mapboxsdk.maps.MapView
import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.views.map.ui.extensions.toLocation
import fr.telronex.nornetor.location.LocationServiceCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapBoxMapLocationServiceCallback(
    private val mapView: MapView,
    private val coroutineScope: CoroutineScope
) : LocationServiceCallback {
    override fun onLocationUpdated(location: GeoLocation) {
        mapView.getMapAsync { mapboxMap ->
            if (mapboxMap.locationComponent.isLocationComponentActivated) {
                // The update is launched in the given scope, so it does not run if that scope is
                // already cancelled; Main.immediate keeps it on the main thread without
                // re-dispatching when already there.
                coroutineScope.launch {
                    withContext(Dispatchers.Main.immediate) {
                        mapboxMap.locationComponent.forceLocationUpdate(location.toLocation())
                    }
                }
            }
        }
    }
}
