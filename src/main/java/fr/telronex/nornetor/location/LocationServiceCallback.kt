package fr.telronex.nornetor.location

import fr.nornetor.core.engine.GeoLocation

/**
 * Told of every location LocationService lets through.
 */
interface LocationServiceCallback {
    fun onLocationUpdated(location: GeoLocation)
}
