package fr.nornetor.views.map

import android.graphics.Rect
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonParser
import fr.nornetor.R
import fr.nornetor.SignedInUser
import dagger.hilt.EntryPoints
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationProvider
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.core.reports.Report
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.stubs.backend.StoredRows
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent
import fr.nornetor.views.map.events.OnPoiSelectedEvent
import fr.nornetor.views.map.events.OnReportSelectedEvent
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent
import fr.nornetor.views.map.mapbox.MapboxMapView
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult
import fr.nornetor.widgets.BikeStationsWidgetAdapterService.BikeStationsWidgetEntryPoint
import fr.telronex.nornetor.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The map's detail panels, each opened the way the map opens it, with data from the web service
 * (the stand-in backend): the address panel (a long press on the map home, whose panel is on
 * screen, brings it on screen and names the place there) and search (an address typed in it
 * reaches the geocoder as typed), the POI panel (also for photos given as bare links), the station panel (a station of the base
 * data shows its provider and availability) and station markers (a list given again while the first is drawn still shows its stations), the report panel (a thumbs-up reaches the web
 * service and is counted), and the flyover and itinerary preview (each panel within the
 * window, readable, with no home panel beneath).
 */
@RunWith(RobolectricTestRunner::class)
class MapMainFragmentPanelsTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    private var activity: ActivityController<MainActivity_>? = null

    @After
    fun closeActivity() {
        activity?.pause()?.stop()?.destroy()
    }

    @Test
    fun aLongPressOpensTheAddressPanelNamedByReverseGeocoding() {
        insert(Table.POIS, """{"title": "Town hall", "address": "1 Place de la Comedie, Lyon", "location": {"latitude": 45.7675, "longitude": 4.8363}}""")
        val fragment = mapFragment()
        // The map home: its panel is on screen, no itinerary header over the map.
        assertTrue(fragment.findViewById<View>(R.id.viewSlidingNone).onScreen())
        assertFalse(fragment.findViewById<View>(R.id.viewItineraryWaypointsSummary).isShown)

        fragment.onLongPress(GeoPoint(45.7676, 4.8363))
        val panel = fragment.findViewById<MapMainSlidingAddressView>(R.id.viewSlidingAddress)

        assertEquals(SlidingMode.ADDRESS, fragment.viewModel.slidingModeStack.currentMode())
        idleUntil { panel.viewHeader.text(R.id.txtTitle) == "1 Place de la Comedie,\nLyon" }
        assertTrue(panel.onScreen())
    }

    @Test
    fun anAddressTypedInTheMapsSearchReachesTheGeocoderAsTyped() {
        val activity = mapFragment().requireActivity()
        activity.findViewById<View>(R.id.cdvToolbarMain)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<TextView>(R.id.editAutocomplete)!!.text = "Rue Zzqxw Lyon"
        val suggestions = activity.findViewById<ListView>(R.id.lstAddressAutocomplete)!!
        idleUntil { suggestions.adapter.count > 0 }
        // The stand-in geocoder names the place it derives from the text it received.
        assertEquals("Rue Zzqxw Lyon", (suggestions.adapter.getItem(0) as NornetorAutoCompleteResult).mainText)
    }

    @Test
    fun aPoiPickedOnTheMapIsLoadedAndShownInThePoiPanel() {
        val id = insert(Table.POIS, """{"title": "Bike repair", "description": "Open on Sundays", "address": "3 Rue Neuve", "location": {"latitude": 45.76, "longitude": 4.83}}""")
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnPoiSelectedEvent(id))
        val panel = fragment.findViewById<MapMainSlidingPoiView>(R.id.viewSlidingPoi)
        idleUntil { panel.viewHeader.text(R.id.txtTitle) == "Bike repair" }

        assertEquals(SlidingMode.POI, fragment.viewModel.slidingModeStack.currentMode())
        assertEquals("3 Rue Neuve", panel.viewHeader.text(R.id.txtSubSubTitle))
    }

    @Test
    fun aPoiWhosePhotosAreBareLinksStillShowsInThePoiPanel() {
        val id = insert(Table.POIS, """{"title": "Bike shop", "photos": ["https://example.org/shop.jpg"], "location": {"latitude": 45.76, "longitude": 4.83}}""")
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnPoiSelectedEvent(id))
        val panel = fragment.findViewById<MapMainSlidingPoiView>(R.id.viewSlidingPoi)
        idleUntil { panel.viewHeader.text(R.id.txtTitle) == "Bike shop" }
    }

    @Test
    fun aStationPickedOnTheMapShowsItsProviderAndAvailability() {
        val provider = insert(Table.BIKE_STATION_PROVIDERS, """{"name": "Lyon", "bssName": "Velo'v"}""")
        val id = insert(Table.BIKE_STATIONS, """{"label": "Bellecour", "vlsProvider": "$provider", "capacity": 20, "availableBikes": 7, "location": {"latitude": 45.757, "longitude": 4.832}}""")
        val fragment = mapFragment()
        loadStations()

        AppBusOtto.bus.post(OnBikeStationSelectedEvent(id))
        val panel = fragment.findViewById<MapMainSlidingBikeStationView>(R.id.viewSlidingVls)
        idleUntil { panel.txtFreeBikes.text.startsWith("7 ") }

        assertEquals(SlidingMode.BIKE_STATION, fragment.viewModel.slidingModeStack.currentMode())
        assertTrue(panel.txtFreeSlots.text.startsWith("13 "))
        assertTrue(panel.viewHeader.text(R.id.txtSubTitle).endsWith(" Velo'v"))
    }

    @Test
    fun aStationListGivenAgainWhileTheFirstIsBeingDrawnStillShowsItsStationsOnTheMap() {
        val provider = insert(Table.BIKE_STATION_PROVIDERS, """{"name": "Lyon", "bssName": "Velo'v"}""")
        val id = insert(Table.BIKE_STATIONS, """{"label": "Bellecour", "vlsProvider": "$provider", "capacity": 20, "availableBikes": 7, "location": {"latitude": 45.757, "longitude": 4.832}}""")
        val mapView = mapFragment().mapView as MapboxMapView
        loadStations()
        val stations = listOf(EntryPoints.get(RuntimeEnvironment.getApplication(), BikeStationsWidgetEntryPoint::class.java).getBikeStationRepository().get(id))
        val markers = mapView.annotationManagersMap[SortableAnnotationManager.LayerPriority.BIKE_STATION_MARKERS]!!

        // The first list's markers are built but not yet put on the map when the same list comes again.
        mapView.bikeStationMapManager.display(stations)
        val built = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { built.countDown() }
        assertTrue(built.await(20, TimeUnit.SECONDS))
        mapView.bikeStationMapManager.display(stations)
        idleUntil { markers.annotations.size() == 1 }
    }

    @Test
    fun aReportPickedOnTheMapIsLoadedAndItsThumbsUpReachesTheWebService() {
        val id = insert(Table.REPORTS, """{"description": "Broken glass", "address": "Quai Rambaud", "status": "OPEN", "created": "2026-12-01T08:00:00Z", "geo_point": {"latitude": 45.74, "longitude": 4.81}}""")
        val fragment = mapFragment()
        val panel = fragment.findViewById<MapMainSlidingReportView>(R.id.viewSlidingReport)
        val user = SignedInUser.signIn(backend, panel.accountRepository)

        // A marker's report is a condensed copy (no creation date): the map loads the full one.
        AppBusOtto.bus.post(OnReportSelectedEvent(Report(id = id)))
        idleUntil { panel.txtAddress.text.toString() == "Quai Rambaud" }
        assertEquals(SlidingMode.REPORT, fragment.viewModel.slidingModeStack.currentMode())

        panel.btnReportThumbsUp.performClick()
        idleUntil { panel.btnReportThumbsUp.text.toString() == "1" }
        assertFalse(panel.btnReportThumbsUp.isEnabled)
        val review = StoredRows.of(backend, Table.REVIEWS, user.id.toLong()).single()
        assertEquals(5, review.get("rating").asInt)
        assertEquals(id.toString(), review.get("report").asString)
    }

    @Test
    fun theFlyoverAndThePreviewOpenedFromTheItineraryPanelShowTheirPanelsWithoutTheHomePanel() {
        NornetorApiUrlBuilder(backend.baseUrl())
        val fragment = mapFragment()
        val home = fragment.findViewById<View>(R.id.viewSlidingNone)
        // An address's Itinerary button opens the flyover for the route to it.
        AppBusOtto.bus.post(ShowItineraryFlyoverEvent(ItineraryRequest.Builder().waypoints(Waypoint("Gare", 45.75, 4.85), Waypoint("Bellecour", 45.76, 4.86))))
        val flyover = fragment.findViewById<View>(R.id.viewFlyoverLaunchItinerary)
        idleUntil { flyover.isShown }
        assertTrue(flyover.inWindow())
        assertFalse(home.isShown)

        flyover.findViewById<View>(R.id.btnItinerary)!!.performClick()
        idleUntil { fragment.viewModel.slidingModeStack.currentIsItinerary() }
        fragment.findViewById<View>(R.id.viewSlidingItinerary).findViewById<View>(R.id.fabContribution)!!.performClick()
        val preview = fragment.findViewById<View>(R.id.viewItineraryPreviewInstructions)
        val instruction = { preview.findViewById<TextView>(R.id.txtCardinalDirection) }
        idleUntil { preview.isShown && (instruction()?.width ?: 0) > 0 }

        assertEquals(SlidingMode.ITINERARY_PREVIEW, fragment.viewModel.slidingModeStack.currentMode())
        assertTrue(preview.inWindow())
        assertFalse(home.isShown)
        // The first instruction's card is wide enough to read, not a column of one word a line.
        assertTrue(instruction()!!.width > preview.width / 2)
    }

    /** The stations and their providers, loaded into the local store as the base data load does. */
    private fun loadStations() {
        val client = EntryPoints.get(RuntimeEnvironment.getApplication(), BikeStationsWidgetEntryPoint::class.java).getBikeStationClient()
        var loaded = false
        client.loadProviders(object : NornetorCallback<List<BikeStationProvider>> {
            override fun onSuccess(providers: List<BikeStationProvider>) = client.loadStations(object : NornetorCallback<List<BikeStation>> {
                override fun onSuccess(stations: List<BikeStation>) { loaded = true }
                override fun onFailure(failure: ClientFailure) = throw AssertionError(failure.toString())
            })
            override fun onFailure(failure: ClientFailure) = throw AssertionError(failure.toString())
        })
        idleUntil { loaded }
    }

    private fun insert(table: Table, json: String): Long =
        backend.store().insert(table, JsonParser.parseString(json).asJsonObject)

    private fun mapFragment(): MapMainFragment {
        val controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
        activity = controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
    }

    private fun <T : View> MapMainFragment.findViewById(id: Int): T = requireView().findViewById<T>(id)!!

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.onScreen() = getGlobalVisibleRect(Rect())

    private fun View.inWindow(): Boolean {
        val location = IntArray(2).also { getLocationInWindow(it) }
        return height > 0 && location[1] >= 0 && location[1] + height <= rootView.height
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
