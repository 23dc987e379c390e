/*
 * Adapts the Style.OnStyleLoaded callback to the onMapStyleLoaded function. The constructor
 * captures the display request, map view, map, style name, scope, semaphore, perspective setter
 * and Compose states. When the style loads, onStyleLoaded passes all of them, plus the loaded
 * Style, in one call. The class holds no logic and changes no state itself.
 */
package fr.nornetor.views.map.ui

import androidx.compose.runtime.MutableState
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import fr.nornetor.views.map.viewmodels.MapDisplayRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * The states are typed MutableState<*> and the setter (Nothing) -> Unit, so this class cannot
 * write through them; their concrete types are fixed by the caller.
 */
class MapBoxMapStyleLoadedListener(
    private val request: MapDisplayRequest?,
    private val mapView: MapView,
    private val mapboxMap: MapboxMap,
    private val mapStyle: String,
    private val scope: CoroutineScope,
    private val semaphore: Semaphore,
    private val mapDisplayRequestPerspective: MutableState<*>,
    private val setPerspective: (Nothing) -> Unit,
    private val mapGeoPointState: MutableState<*>,
    private val mapBBoxState: MutableState<*>,
    private val mapCoverageState: MutableState<*>,
    private val routeCursorPositionState: MutableState<*>,
    private val currentLocationState: MutableState<*>,
    private val currentRouteSectionState: MutableState<*>,
    private val mapStyleRenderState: MutableState<*>
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // The argument order must match onMapStyleLoaded's parameters, with style last; many share
        // the type MutableState<*>, so a swap would still compile.
        onMapStyleLoaded(request, mapView, mapboxMap, mapStyle, scope, semaphore,
            mapDisplayRequestPerspective, setPerspective, mapGeoPointState, mapBBoxState, mapCoverageState,
            routeCursorPositionState, currentLocationState, currentRouteSectionState, mapStyleRenderState,
            style)
    }
}
