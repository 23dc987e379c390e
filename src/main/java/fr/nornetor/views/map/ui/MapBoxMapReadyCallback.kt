/*
 * Bridges the Mapbox map-ready callback to a coroutine continuation, resuming it with the
 * MapboxMap once the map is ready.
 */
package fr.nornetor.views.map.ui

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapBoxMapReadyCallback(val continuation: Continuation<MapboxMap>) : OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapboxMap) {
        continuation.resume(mapboxMap)
    }
}
