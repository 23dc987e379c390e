/*
 * Checks the developer tool that fakes a ride. The LocationService and the device location manager
 * come from the app's Hilt graph. One real fix is pushed through the manager's listener to set the
 * start point. The presenter then fakes points, and the main looper is advanced in steps to
 * release the timed points. A later real fix must not reach the callback, and after stopping no
 * more points may arrive.
 */
package fr.telronex.nornetor.ui.record

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.geolocation.NativeGeoLocationManager
import fr.nornetor.core.engine.GeoLocation
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.location.LocationServiceCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Developer tools: DevToolsPresenter on the app's LocationService (from the Hilt graph)
 * fakes a ride from the device's last fix: a fake point each second, heading east after a right
 * turn, while real fixes are held back; stopping ends the points.
 */
@RunWith(RobolectricTestRunner::class)
class DevToolsPresenterTest {

    /**
     * Builds a GPS fix accurate to 5 m and stamped with the current time.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
    }

    @Test
    fun fakePointsStartAtTheDeviceFixFollowTheTurnsAndStop() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val locationService = component.provideLocationServiceProvider.get() as LocationService
        val device = component.provideLocationManagerProvider.get() as NativeGeoLocationManager
        val received = mutableListOf<GeoLocation>()
        // The callback records every location the service passes on, real or fake.
        locationService.addCallback(object : LocationServiceCallback {
            override fun onLocationUpdated(location: GeoLocation) {
                received.add(location)
            }
        })
        // The fix goes straight into the manager's listener, and idle() runs what it posts. The
        // list is then cleared, so only points from faking are counted.
        device.mLocationListener.onLocationChanged(fix(45.7640, 4.8357))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        received.clear()

        val presenter = DevToolsPresenter(null, locationService)
        presenter.startFaking()
        // The turn is made before the looper runs, so every fake point already follows the new
        // heading.
        presenter.turnRight()
        looper.idle()
        assertEquals(DevToolsState.IsFaking, presenter.state.value)

        // A real fix arriving while faking is on; the all-fake check below shows it never reached
        // the callback.
        device.mLocationListener.onLocationChanged(fix(45.7700, 4.8400))
        // At one point a second, 3.5 s yields three points.
        looper.idleFor(Duration.ofMillis(3500))
        assertEquals(3, received.size)
        assertTrue(received.all { it.isFake })
        // 5 m a second to the east: latitude kept, longitude growing.
        assertEquals(45.7640, received.last().geoPoint.latitude, 1e-6)
        assertTrue(received.zipWithNext().all { (a, b) -> b.geoPoint.longitude > a.geoPoint.longitude })
        // 5 m/s × 3.6 = 18, so speed is reported in km/h.
        assertEquals(18f, received.last().speed, 0.01f)

        presenter.stopFaking()
        // Three more seconds with faking stopped add no point: the count stays at 3.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(DevToolsState.DoNothing, presenter.state.value)
        assertEquals(3, received.size)
    }
}
