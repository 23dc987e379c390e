package fr.nornetor.core.common.webservices.adapters

import fr.nornetor.core.engine.GeoPoint

/**
 * A point as the condensed JSON form carries it: {"coordinates": [longitude, latitude]}.
 */
class GeoPointCondensedGsonPayload() {
    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    constructor(geoPoint: GeoPoint) : this() {
        latitude = geoPoint.latitude
        longitude = geoPoint.longitude
    }
}
