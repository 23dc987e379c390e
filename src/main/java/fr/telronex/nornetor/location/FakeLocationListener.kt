package fr.telronex.nornetor.location

import fr.nornetor.core.engine.GeoLocation

/**
 * Receives the positions FakeLocationService simulates.
 */
interface FakeLocationListener {
    fun onFakeLocationUpdated(location: GeoLocation)
}
