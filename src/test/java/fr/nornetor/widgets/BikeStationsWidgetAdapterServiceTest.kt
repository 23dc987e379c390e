package fr.nornetor.widgets

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.JsonParser
import dagger.hilt.EntryPoints
import fr.nornetor.R
import fr.nornetor.SignedInUser
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.geolocation.NativeGeoLocationManager
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Bike-station widget: with stations loaded from the web service (the stand-in backend),
 * a favourite kept and a location fix, the list service builds the rows the widget shows: the
 * favourite first, then the 3 stations nearest to the rider within 400 m, nearest first; offline
 * the data counts as obsolete and the rows show capacities.
 */
@RunWith(RobolectricTestRunner::class)
class BikeStationsWidgetAdapterServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer()
    private lateinit var restoreProxy: Runnable
    private val entryPoint = EntryPoints.get(app, BikeStationsWidgetAdapterService.BikeStationsWidgetEntryPoint::class.java)
    /**
     * The cast exposes the native manager's listener and tracking state, which the test drives by
     * hand.
     */
    private val location = entryPoint.getGeoLocationManager() as NativeGeoLocationManager
    /**
     * This records whether this test turned tracking on, so cleanup stops only tracking that it
     * started itself.
     */
    private var startedTracking = false

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port.
        backend.start(0)
        restoreProxy = SignedInUser.proxyTo(backend)
        // Both location permissions are granted before any test starts tracking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stopBackend() {
        if (startedTracking) location.stopTracking()
        backend.stop()
        restoreProxy.run()
    }

    /**
     * Every station shares one longitude and a capacity of 20, so only the latitude sets the
     * distance. The returned id is what the tests pass on as the favourite.
     */
    private fun station(label: String, latitude: Double, bikes: Int) = backend.store().insert(Table.BIKE_STATIONS, JsonParser.parseString(
        """{"label": "$label", "location": {"latitude": $latitude, "longitude": -1.5536}, "capacity": 20, "availableBikes": $bikes}"""
    ).asJsonObject)

    /** Loads the backend's stations as the app does (into the local store), signs in, keeps the favourite. */
    private fun loadStationsWithFavourite(favourite: Long) {
        var loaded = false
        entryPoint.getBikeStationClient().loadStations(object : NornetorCallback<List<BikeStation>> {
            override fun onSuccess(stations: List<BikeStation>) { loaded = true }
            // A failed load throws, so the test fails with the failure's text instead of waiting
            // out the timeout.
            override fun onFailure(failure: ClientFailure) = throw AssertionError(failure.toString())
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!loaded) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // The callback may be delivered on the main looper, so it is idled on every pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Sign-in comes after the stations are in the local store, and the favourite is saved only
        // once a user is signed in.
        SignedInUser.signIn(backend, entryPoint.getAccountManager())
        entryPoint.getUserBikeStationRepository().add(UserBikeStation(favourite))
    }

    /** The rows of the list bound by BikeStationWidgetProvider (its intent), as the home screen draws them. */
    private fun widgetRows(): List<View> {
        val service = Robolectric.buildService(BikeStationsWidgetAdapterService::class.java).create().get()
        // The extra is false in both tests, yet the offline test still gets capacity rows, so the
        // service detects the lost network itself.
        val factory = service.onGetViewFactory(Intent(app, BikeStationsWidgetAdapterService::class.java)
            .putExtra(BikeStationsWidgetAdapterService.EXTRA_IS_OBSOLETE, false))
        // Each row is applied to a throwaway FrameLayout, giving a real view tree that
        // findViewById can search.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }
        service.onDestroy()
        return rows
    }

    /**
     * !! makes a missing view fail the test at once with a NullPointerException.
     */
    private fun View.child(id: Int): View = findViewById<View>(id)!!
    private fun View.text(id: Int) = (child(id) as TextView).text.toString()

    @Test
    fun rowsShowTheFavouriteThenTheThreeNearestStations() {
        // Nantes, inside the app's zone; 0.0005 degrees of latitude is about 55 m.
        val favourite = station("Far favourite", 47.2500, 12)
        // Seen from the rider at 47.2184, these stations are 0.0020°, 0.0005°, 0.0015° and 0.0010°
        // north, about 222, 55, 167 and 111 m away. They are inserted out of order, so the rows
        // must be sorted. The 222 m station is inside 400 m, but as the fourth nearest it is cut
        // by the limit of three.
        station("At 222 m", 47.2204, 9)
        station("At 55 m", 47.2189, 2)
        station("At 167 m", 47.2199, 8)
        station("At 111 m", 47.2194, 6)
        loadStationsWithFavourite(favourite)
        // If tracking was already running, this test leaves it running.
        startedTracking = !location.isTracking()
        location.startTracking()
        // A fresh GPS fix with 5 m accuracy is handed straight to the listener.
        location.mLocationListener.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.2184
            longitude = -1.5536
            accuracy = 5f
            time = System.currentTimeMillis()
        })

        val rows = widgetRows()

        // The favourite comes first even though it is about 3.5 km away, outside the 400 m radius.
        assertEquals(listOf("Far favourite", "At 55 m", "At 111 m", "At 167 m"), rows.map { it.text(R.id.txtName) })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), rows.map { it.child(R.id.imgFavorite).visibility })
        // The 55 m station was given 2 available bikes, so its availability text starts with that
        // count.
        assertTrue(rows[1].text(R.id.txtAvailability).startsWith("2 "))
        assertEquals(View.VISIBLE, rows[1].child(R.id.txtDistance).visibility)
    }

    @Test
    fun offlineTheRowsShowTheCapacityInsteadOfTheAvailability() {
        loadStationsWithFavourite(station("Favourite", 47.2500, 12))
        // With no active network the service treats the data as obsolete.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val rows = widgetRows()

        // No location fix is given here, so no nearby station joins the favourite.
        assertEquals(listOf("Favourite"), rows.map { it.text(R.id.txtName) })
        assertEquals("Capacity : 20", rows.single().text(R.id.txtAvailability))
    }
}
