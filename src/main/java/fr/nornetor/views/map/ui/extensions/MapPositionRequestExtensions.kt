/*
 * Turns map position requests into Mapbox camera objects: a geo-point update becomes a
 * CameraPosition, and a bounds update becomes LatLngBounds.
 */
package fr.nornetor.views.map.ui.extensions

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import fr.nornetor.views.map.viewmodels.MapPositionRequest

fun MapPositionRequest.UpdateGeoPoint.toCameraPosition(viewPortArray: DoubleArray): CameraPosition {
    val cameraPositionBuilder = CameraPosition.Builder()
    // Each null field is skipped, so that camera property stays unset in the builder, while
    // padding is always applied.
    geoPoint?.also {
        cameraPositionBuilder.target(LatLng(it.latitude, it.longitude))
    }
    bearing?.also { bearing ->
        cameraPositionBuilder.bearing(bearing)
    }
    tilt?.also { tilt ->
        cameraPositionBuilder.tilt(tilt)
    }
    zoom?.also { zoom ->
        cameraPositionBuilder.zoom(zoom)
    }

    cameraPositionBuilder.padding(viewPortArray)

    return cameraPositionBuilder.build()
}

fun MapPositionRequest.UpdateBounds.toLatLngBounds(): LatLngBounds {
    // Argument order is north, east, south, west, as LatLngBounds.from expects.
    return LatLngBounds.from(
        bounds.north,
        bounds.east,
        bounds.south,
        bounds.west,
    )
}
