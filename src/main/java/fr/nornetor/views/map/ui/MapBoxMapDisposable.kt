/*
 * Acts as the result of a Compose DisposableEffect: when the effect leaves composition, dispose
 * builds a MapBoxMapListenerRemover from the same four listener and callback references and the
 * view model, and hands it to the map's async callback. That remover then detaches them from the
 * map, its location component and the location service.
 */
package fr.nornetor.views.map.ui

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import fr.nornetor.views.map.viewmodels.MapViewModel

class MapBoxMapDisposable(
    private val map: MapView,
    private val onMapMoveListener: MapboxMap.OnMoveListener,
    private val onCameraIdleListener: MapboxMap.OnCameraIdleListener,
    private val onCameraTrackingChangedListener: OnCameraTrackingChangedListener,
    private val mapBoxMapViewModel: MapViewModel,
    private val locationServiceCallback: MapBoxMapLocationServiceCallback
) : DisposableEffectResult {

    override fun dispose() {
        // Nothing is removed synchronously here; removal waits until getMapAsync delivers the
        // MapboxMap, and the references are passed through unchanged.
        map.getMapAsync(
            MapBoxMapListenerRemover(
                onMapMoveListener,
                onCameraIdleListener,
                onCameraTrackingChangedListener,
                mapBoxMapViewModel,
                locationServiceCallback
            )
        )
    }
}
