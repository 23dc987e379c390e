package fr.nornetor.views.map.ui

import android.content.Context
import androidx.compose.runtime.State
import com.mapbox.mapboxsdk.maps.MapView
import fr.nornetor.views.map.ui.enums.MapCameraMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import fr.nornetor.views.map.ui.extensions.toLocation
import fr.nornetor.views.map.viewmodels.MapViewModel

internal class MapBoxMapStyleSetup(
    private val mapView: MapView,
    private val mapBoxMapViewModel: MapViewModel,
    private val context: Context,
    private val mapCameraModeState: State<MapCameraMode?>
) {

    /**
     * Essai de récupérer la [MapboxMap] via [MapView.getMapAsync] et appliquer les éléments à afficher.
     *
     * Les overlays affichés sont ceux demandés au view model (tous cachés par défaut).
     */
    suspend fun setUpStyle() {
        // Suspends until the map is ready; the style is requested only after that.
        val map = mapView.awaitMap()
        val mapStyle = mapBoxMapViewModel.getMapStyle(context)

        // Runs only once the style has loaded; overlays are hidden unless the view model asked for
        // the preferences' ones.
        map.setStyle(mapStyle) { style ->
            updateDisplayableOverlays(style, mapBoxMapViewModel.mapOverlaysConfigurator.value)
            map.setMaxZoomPreference(20.0)
            displayLocationComponent(map, style, context)
            map.updateCameraMode(mapCameraModeState.value)

            // Pushes the last known location at once rather than waiting for the next update; a
            // null location is passed on as null.
            if (map.locationComponent.isLocationComponentActivated) {
                val currentGeoLocation = mapBoxMapViewModel.locationService.currentGeoLocation
                map.locationComponent.forceLocationUpdate(currentGeoLocation?.toLocation())
            }
        }
    }
}
