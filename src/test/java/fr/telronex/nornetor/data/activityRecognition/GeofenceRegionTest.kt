package fr.telronex.nornetor.data.activityRecognition

import fr.nornetor.core.engine.GeoPoint
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Leaving a geofence reaches the app only as the region id given to the platform; the
 * id carries the centre, so the place where the ride started can be kept.
 */
class GeofenceRegionTest {

    @Test
    fun theRegionIdOfANewGeofenceGivesBackItsCentre() {
        val centre = GeoPoint(latitude = 45.18562, longitude = 5.73115)
        val geofence = Geofence(Geofence.Type.Home, Instant.fromEpochMilliseconds(0), centre, 50)

        assertEquals(centre.latitude, Geofence.Region.hydrate(geofence.regionId)!!.geoPoint.latitude, 0.0)
        assertEquals(centre.longitude, Geofence.Region.hydrate(geofence.regionId)!!.geoPoint.longitude, 0.0)
        assertNull(Geofence.Region.hydrate("home"))
    }
}
