package fr.nornetor.views.map

import android.os.Looper
import com.google.gson.JsonParser
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.events.OnParkingSelectedEvent
import fr.nornetor.views.map.events.OnRideSelectedEvent
import fr.nornetor.views.map.events.OnUserTripSelectedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 29 (rides on the main map) and 35 (bike parkings): a ride or a parking picked on the map
 * and known only to the web service (the stand-in backend) is loaded and opens its panel. Job 30
 * (user trips): a trip picked in the trip list opens the trip-step panel on the map.
 */
@RunWith(RobolectricTestRunner::class)
class MapMainFragmentSelectionTest {

    private val backend = BackendServer()

    @Before
    fun startBackend() {
        backend.start(0)
        backend.proxyPlainHttp()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aRidePickedOnTheMapIsLoadedAndOpensTheRidePanel() {
        val id = backend.store().insert(Table.RIDES, JsonParser.parseString(
            """{"title": "Along the river", "distance": 12000}"""
        ).asJsonObject)
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnRideSelectedEvent(id))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, fragment.viewModel.slidingModeStack.currentIsRide())
        assertEquals("Along the river", fragment.viewModel.slidingModeStack.current().ride.title)
    }

    @Test
    fun aParkingPickedOnTheMapIsLoadedAndOpensTheParkingPanel() {
        val id = backend.store().insert(Table.PARKINGS, JsonParser.parseString(
            """{"location": {"latitude": 45.75, "longitude": 4.85}, "capacity": 24}"""
        ).asJsonObject)
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnParkingSelectedEvent(id))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SlidingMode.PARKING, fragment.viewModel.slidingModeStack.currentMode())
        assertEquals(24, fragment.viewModel.slidingModeStack.current().parking.capacity)
    }

    @Test
    fun aUserTripPickedOpensTheTripStepPanel() {
        val trip = UserTrip(id = 7, nbDays = 1, title = "Weekend")
        trip.steps = listOf(UserTripStep(id = 70, userTripId = 7, dayIndex = 0, title = "Day 1"))
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnUserTripSelectedEvent(trip))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SlidingMode.USER_TRIP_STEP, fragment.viewModel.slidingModeStack.currentMode())
        assertEquals(trip, fragment.viewModel.slidingModeStack.current().userTrip)
    }

    private fun mapFragment(): MapMainFragment {
        val activity = Robolectric.buildActivity(MainActivity_::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(MapMainFragment_::class.java.name) as MapMainFragment
    }
}
