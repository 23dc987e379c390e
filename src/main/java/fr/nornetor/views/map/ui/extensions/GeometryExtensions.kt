/*
 * Turns an ordered list of GeoPoints into a single Mapbox line feature, passing longitude before
 * latitude as GeoJSON requires.
 */
package fr.nornetor.views.map.ui.extensions

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import fr.nornetor.core.engine.GeoPoint

internal fun List<GeoPoint>.toFeature(): Feature = Feature.fromGeometry(LineString.fromLngLats(map { Point.fromLngLat(it.longitude, it.latitude) }))
