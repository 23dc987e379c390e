/*
 * Reapplies the camera mode held in a Compose state whenever the location component reports that
 * camera tracking was dismissed, and ignores tracking-mode changes.
 */
package fr.nornetor.views.map.ui

import androidx.compose.runtime.State
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.maps.MapView
import fr.nornetor.views.map.ui.enums.MapCameraMode

/**
 * Réapplique le mode caméra courant lorsque le suivi caméra est interrompu
 */
class MapBoxMapCameraTrackingListener(
    private val mapView: MapView,
    private val mapCameraModeState: State<MapCameraMode?>
) : OnCameraTrackingChangedListener {
    /**
     * The state is read inside the async callback, so the mode applied is the one current when the
     * map becomes available, not the one at construction.
     */
    override fun onCameraTrackingDismissed() {
        mapView.getMapAsync { mapboxMap ->
            mapboxMap.updateCameraMode(mapCameraModeState.value)
        }
    }

    override fun onCameraTrackingChanged(currentMode: Int) {
        // don't care
    }
}
