/*
 * Extensions on a list of GeoPoint lists: one flattens all points into one Bounds, the other picks
 * a middle point.
 */
package fr.nornetor.core.engine.extensions

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint

fun List<List<GeoPoint>>.getBounds(): Bounds {
    val allGeo = mutableListOf<GeoPoint>()
    this.forEach { geoList ->
        geoList.forEach { geo ->
            allGeo.add(geo)
        }
    }
    return Bounds(allGeo)
}

fun List<List<GeoPoint>>.getHalfWayGeoPoint() : GeoPoint {

    val halfWayGeo : GeoPoint

    if (this.size == 1) {
        val singleList = this[0]
        halfWayGeo = singleList[(singleList.size / 2) + (this.size % 2) - 1]
    } else {
        val consolidatedList = mutableListOf<GeoPoint>()
        this.forEach { geoList ->
            consolidatedList.addAll(geoList)
        }

        // Odd count picks the exact middle, even picks the lower middle: 5 points give index 2, 4
        // give index 1; no points throws.
        halfWayGeo = consolidatedList[(consolidatedList.size / 2) + (consolidatedList.size % 2) - 1]
    }

    return halfWayGeo

}
