package fr.nornetor.views.map.ui

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * MapBoxMapMoveListener is a [MapboxMap.OnMoveListener] which calls [onMapMoveEnd] once a move gesture ends
 */
class MapBoxMapMoveListener(
    val map: MapView,
    val onMapMoveEnd: () -> Unit
) : MapboxMap.OnMoveListener {
    /**
     * Move begin and in-progress updates are ignored; only the end of a gesture is reported.
     */
    override fun onMoveBegin(detector: MoveGestureDetector) {
        // not implemented
    }

    override fun onMove(detector: MoveGestureDetector) {
        // not implemented
    }

    /**
     * Goes through getMapAsync, so onMapMoveEnd fires only once the map is available.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        map.getMapAsync {
            onMapMoveEnd.invoke()
        }
    }
}
