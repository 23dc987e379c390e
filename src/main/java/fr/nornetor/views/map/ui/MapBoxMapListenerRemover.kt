/*
 * Once the map is ready, detaches the move, camera-idle and camera-tracking listeners from the
 * MapboxMap and the location callback from the view model's location service. It keeps no state
 * beyond the references it is given, and MapBoxMapDisposable creates it on dispose.
 */
package fr.nornetor.views.map.ui

import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import fr.nornetor.views.map.viewmodels.MapViewModel

internal class MapBoxMapListenerRemover(
    private val onMapMoveListener: MapboxMap.OnMoveListener,
    private val onCameraIdleListener: MapboxMap.OnCameraIdleListener,
    private val onCameraTrackingChangedListener: OnCameraTrackingChangedListener,
    private val mapBoxMapViewModel: MapViewModel,
    private val locationServiceCallback: MapBoxMapLocationServiceCallback
) : OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.removeOnMoveListener(onMapMoveListener)
        mapboxMap.removeOnCameraIdleListener(onCameraIdleListener)
        // Tracking listeners are held by the location component rather than by the map itself, so
        // they are removed there.
        mapboxMap.locationComponent.removeOnCameraTrackingChangedListener(
            onCameraTrackingChangedListener
        )
        // The location callback belongs to the view model's location service, not to the map, so
        // it is unregistered on that service.
        mapBoxMapViewModel.locationService.removeCallback(locationServiceCallback)
    }
}
