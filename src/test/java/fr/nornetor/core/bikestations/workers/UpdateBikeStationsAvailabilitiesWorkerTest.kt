/*
 * Checks the bike-station availability refresh against a local BackendServer. SignedInUser.proxyTo
 * routes the app's web calls to that server, and the test subscribes itself on the app's Otto bus.
 * The first test inserts a station into the server's store, then triggers a refresh through the
 * BikeStationManager from the app's Hilt component. It pumps the main looper until the
 * availabilities event arrives. The second test parses server-style JSON with the app's Gson to
 * show how a record with a mistyped field is read.
 */
package fr.nornetor.core.bikestations.workers

import android.os.Looper
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.App_HiltComponents
import fr.nornetor.SignedInUser
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationAvailability
import fr.nornetor.core.bikestations.events.OnBikeStationsAvailabilitiesUpdatedEvent
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Bike-share stations: the station repository queues UpdateBikeStationsAvailabilitiesWorker
 * for a list of stations; the worker asks the web service (the stand-in backend) and posts the
 * availabilities on the bus, where the map reads them.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateBikeStationsAvailabilitiesWorkerTest {

    private val backend = BackendServer()
    /**
     * Returned by proxyTo and run in stopBackend to undo the routing set up in startBackend.
     */
    private lateinit var restoreProxy: Runnable
    private val received = mutableListOf<OnBikeStationsAvailabilitiesUpdatedEvent>()

    @Before
    fun startBackend() {
        backend.start(0)
        restoreProxy = SignedInUser.proxyTo(backend)
        AppBusOtto.bus.register(this)
    }

    @After
    fun stopBackend() {
        // Unregistered before the server stops, so the bus no longer delivers to this instance
        // during teardown.
        AppBusOtto.bus.unregister(this)
        backend.stop()
        restoreProxy.run()
    }

    /**
     * Otto calls this for each posted availabilities event; the polling loop in the test reads
     * received.
     */
    @Subscribe
    fun onAvailabilities(event: OnBikeStationsAvailabilitiesUpdatedEvent) {
        received.add(event)
    }

    @Test
    fun refreshingAStationPostsTheAvailabilityTheServerGives() {
        // The stored record holds only a location, a capacity and a bike count; its id comes back
        // from insert.
        val id = backend.store().insert(Table.BIKE_STATIONS, JsonParser.parseString(
            """{"location": {"latitude": 45.75, "longitude": 4.85}, "capacity": 20, "availableBikes": 7}"""
        ).asJsonObject)
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as App_HiltComponents.SingletonC

        component.getBikeStationManager().refreshBikeStations(IdList(id))
        val deadline = System.currentTimeMillis() + 20_000
        // The refresh does not finish on the test thread. Each pass advances the main looper by
        // 100 ms so that work posted there runs, then sleeps briefly, and the test fails after 20
        // s.
        while (received.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val availability = received.single().availabilities.single()
        assertEquals(id, availability.id)
        assertEquals(7, availability.availableBikes)
        // The 13 free places equal capacity 20 minus 7 bikes, though the stored record has no
        // places field. OPEN likewise comes back without any status in the record.
        assertEquals(13, availability.availablePlaces)
        assertEquals(BikeStation.Status.OPEN, availability.status)
    }

    @Test
    fun aRecordWithAFieldOfAnotherTypeLeavesTheRestOfTheServerListReadable() {
        // The app's Gson reads the station and availability lists as RetrofitBikeStationDataSource
        // does; the first record's capacity comes as an object.
        val gson = GsonWebservices.instance
        val stations: List<BikeStation?> = gson.fromJson(
            """[{"id": 1, "label": "Bellecour", "capacity": {"total": 20}}, {"id": 2, "label": "Terreaux", "capacity": 12}]""",
            object : TypeToken<ArrayList<BikeStation?>>() {}.type
        )
        // The record whose capacity is an object becomes null in its slot rather than failing the
        // whole list, so both slots remain and the second station is still read.
        assertEquals(listOf(null, "Terreaux"), stations.map { it?.label })
        val availabilities: List<BikeStationAvailability?> = gson.fromJson(
            """[{"id": 1, "availableBikes": 3, "capacity": {"total": 20}}, {"id": 2, "availableBikes": 7, "capacity": 12}]""",
            object : TypeToken<ArrayList<BikeStationAvailability?>>() {}.type
        )
        // The first availability is dropped whole, even though its availableBikes of 3 is well
        // formed, because its capacity is an object.
        assertEquals(listOf(null, 7), availabilities.map { it?.availableBikes })
    }
}
