/*
 * Converts map positions between Mapbox's CameraPosition and the app's MapPositionBuilder in both
 * directions, and sets a builder's bounds from the engine's Bounds. The builder keeps longitude in
 * x and latitude in y, while LatLng takes latitude first.
 */
package fr.nornetor.views.map.mapbox.utils

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.views.map.utils.MapPositionBuilder

/**
 * Fills and returns a fresh builder from the camera; the receiver itself is not modified.
 */
fun MapPositionBuilder.mapbox(cameraPosition: CameraPosition): MapPositionBuilder {
    val mapPositionBuilder = MapPositionBuilder()
    mapPositionBuilder.x = cameraPosition.target.longitude
    mapPositionBuilder.y = cameraPosition.target.latitude
    mapPositionBuilder.bearing = cameraPosition.bearing.toFloat()
    mapPositionBuilder.tilt = cameraPosition.tilt.toFloat()
    mapPositionBuilder.zoomLevel = cameraPosition.zoom
    mapPositionBuilder.padding = cameraPosition.padding
    return mapPositionBuilder
}

fun MapPositionBuilder.toCameraPosition(): CameraPosition {
    val builder = CameraPosition.Builder()
        .target(LatLng(this.y.toDouble(), this.x.toDouble()))
        .bearing(this.bearing.toFloat().toDouble())
        .tilt(this.tilt.toFloat().toDouble())
        .padding(padding ?: doubleArrayOf(0.0, 0.0, 0.0, 0.0))
    // Zoom is applied only when zoomLevel is non-null; otherwise Mapbox's builder default stays.
    this.zoomLevel?.let { builder.zoom(it.toDouble()) }
    return builder.build()
}

fun MapPositionBuilder.setBounds(bounds: Bounds?) {
    if (bounds == null) {
        this.bounds = null
    } else {
        // If LatLngBounds.from throws, the error goes to ExceptionsHandler and the previous bounds
        // are kept.
        try {
            this.bounds = LatLngBounds.from(bounds.north, bounds.east, bounds.south, bounds.west)
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
