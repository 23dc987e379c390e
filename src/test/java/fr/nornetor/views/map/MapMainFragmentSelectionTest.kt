package fr.nornetor.views.map

import android.os.Looper
import android.view.ViewGroup
import com.google.gson.JsonParser
import dagger.hilt.EntryPoints
import fr.nornetor.App_HiltComponents
import fr.nornetor.R
import fr.nornetor.SignedInUser
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.repositories.SimpleRideSetRepository
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.explore.ComposeExploreFragment
import fr.nornetor.views.map.events.OnParkingSelectedEvent
import fr.nornetor.views.map.events.OnRideSelectedEvent
import fr.nornetor.views.map.events.OnUserTripSelectedEvent
import fr.nornetor.views.map.mapbox.MapboxMapView
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager.LayerPriority
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.layers.Property
import fr.nornetor.views.rides.UserTripListFragment
import fr.nornetor.views.rides.UserTripListFragment_
import fr.telronex.nornetor.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/**
 * Rides on the main map and bike parkings: a ride or a parking picked on the map
 * and known only to the web service (the stand-in backend) is loaded and opens its panel, and a
 * ride's route is drawn on the map; a ride whose route cannot be loaded sends the map back to
 * explore; ride sets already drawn show when the map refreshes. User trips: a trip picked in the
 * trip list opens the trip-step panel on the map; trips loaded from the web service keep their
 * readable steps when one step is malformed, and an unreadable trip is left out; a stored trip the
 * web service no longer lists leaves the trip list; POI annotations fetched again replace the stored ones.
 */
@RunWith(RobolectricTestRunner::class)
class MapMainFragmentSelectionTest {

    @get:Rule
    val standIn = StandInBackend()
    /**
     * A getter rather than a stored value, so the server is read from the rule on each access.
     */
    private val backend get() = standIn.server
    /**
     * Set by mapFragment and left null in tests that never open the map; the safe calls in
     * closeActivity then skip the teardown.
     */
    private var activity: ActivityController<MainActivity_>? = null

    @After
    fun closeActivity() {
        activity?.pause()?.stop()?.destroy()
    }

    @Test
    fun aRidePickedOnTheMapIsLoadedAndOpensTheRidePanel() {
        // route_atob holds the store id that savedRoute returns, so the ride has a saved route to
        // load and draw.
        val id = backend.store().insert(Table.RIDES, JsonParser.parseString(
            """{"title": "Along the river", "distance": 12000, "route_atob": "${savedRoute()}", "pois": [], "steps": []}"""
        ).asJsonObject)
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnRideSelectedEvent(id))
        // The pick is handled off the main thread, so the stack is polled instead of being checked
        // right after the post.
        idleUntil { fragment.viewModel.slidingModeStack.currentIsRide() }

        assertEquals("Along the river", fragment.viewModel.slidingModeStack.current().ride.title)
        // The ride's line layer is looked up by its priority; the cast relies on that layer being
        // managed by a LineManager.
        val routeLines = (fragment.mapView as MapboxMapView).annotationManagersMap[LayerPriority.RIDE_LINESTRING] as LineManager
        // The route is drawn after the panel opens, so a second wait is needed before at least one
        // line is present.
        idleUntil { routeLines.annotations.size() > 0 }
    }

    @Test
    fun aRideMarkerTappedOnTheMapOpensTheRidePanel() {
        val id = backend.store().insert(Table.RIDES, JsonParser.parseString(
            """{"title": "Along the river", "distance": 12000, "route_atob": "${savedRoute()}", "pois": [], "steps": []}"""
        ).asJsonObject)
        val fragment = mapFragment()

        // The tap handler passes a marker's id with an empty date.
        (fragment.mapView as MapboxMapView).launchEventForLayerPriority(LayerPriority.RIDE_MARKERS, id.toString(), "")
        idleUntil { fragment.viewModel.slidingModeStack.currentIsRide() }
    }

    @Test
    fun aRideWithoutASavedRouteSendsTheMapBackToExplore() {
        // No route_atob and no steps, so this ride has no route the map can load.
        val id = backend.store().insert(Table.RIDES, JsonParser.parseString(
            """{"title": "No route yet", "distance": 12000, "pois": []}"""
        ).asJsonObject)
        mapFragment()

        AppBusOtto.bus.post(OnRideSelectedEvent(id))

        // The outcome is judged by the explore fragment appearing in the activity, not by any
        // sliding mode.
        idleUntil { activity!!.get().getFragmentOfType(ComposeExploreFragment::class.java) != null }
    }

    @Test
    fun rideSetsAlreadyDrawnShowWhenTheMapRefreshes() {
        // The ride set repository is put in its ready state before the map opens, so the renderer
        // does not wait for a load.
        val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
        (graph.rideSetManager as SimpleRideSetRepository).setAsReady()
        val mapView = mapFragment().mapView as MapboxMapView
        // The camera can only be moved once the map view has built its annotation managers.
        idleUntil { mapView.annotationManagersMap != null }
        mapView.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(45.75, 4.85), 12.0))
        // The camera move lands asynchronously; zoom 12.0 is read back as the whole number 12.
        idleUntil { mapView.currentZoomLevel == 12 }
        val renderer = mapView.rideSetManager as RideSetMapboxMapViewRenderer

        // Drawn as the refresh task hands them over; they stay hidden until shown.
        renderer.display(listOf(RideSet(id = 5, geometryCondensed = arrayListOf(arrayListOf(GeoPoint(45.75, 4.85), GeoPoint(45.76, 4.86))))))
        // Read again on each call, because the renderer's line manager for ride set id 5 only
        // appears once drawing finishes.
        val lines = { renderer.rideSetsLineManagers.get(5L) }
        idleUntil { lines() != null && lines()!!.annotations.size() > 0 }

        // refresh has to turn the already drawn layer visible; visibility is read from the map's
        // layer under the line manager's layer id.
        renderer.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Property.VISIBLE, mapView.getLayer(lines()!!.layerId).visibility.value)
    }

    @Test
    fun aParkingPickedOnTheMapIsLoadedAndOpensTheParkingPanel() {
        val id = backend.store().insert(Table.PARKINGS, JsonParser.parseString(
            """{"location": {"latitude": 45.75, "longitude": 4.85}, "capacity": 24}"""
        ).asJsonObject)
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnParkingSelectedEvent(id))
        // Loading the parking by id is asynchronous, so the mode is polled.
        idleUntil { fragment.viewModel.slidingModeStack.currentMode() == SlidingMode.PARKING }

        // The event carries only the id, so a capacity of 24 shows the panel holds the row loaded
        // from the backend.
        assertEquals(24, fragment.viewModel.slidingModeStack.current().parking.capacity)
    }

    @Test
    fun aUserTripPickedOpensTheTripStepPanel() {
        // The trip exists only in memory, so this checks that the event's trip reaches the stack
        // unchanged (compared with equals).
        val trip = UserTrip(id = 7, nbDays = 1, title = "Weekend")
        trip.steps = listOf(UserTripStep(id = 70, userTripId = 7, dayIndex = 0, title = "Day 1"))
        val fragment = mapFragment()

        AppBusOtto.bus.post(OnUserTripSelectedEvent(trip))
        idleUntil { fragment.viewModel.slidingModeStack.currentMode() == SlidingMode.USER_TRIP_STEP }

        assertEquals(trip, fragment.viewModel.slidingModeStack.current().userTrip)
    }

    @Test
    fun userTripsLoadedWithAMalformedStepKeepTheOtherSteps() {
        val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
        // The trips are stored under this user's id, so the client must be signed in as them.
        val user = SignedInUser.signIn(backend, graph.accountRepository)
        // day_index is a string where a number is expected, which makes step 70 malformed; step 71
        // is well formed.
        backend.store().insertFor(Table.USER_TRIPS, user.id.toLong(), JsonParser.parseString(
            """{"id": 7, "title": "Weekend", "nb_days": 2, "steps": [
                {"id": 70, "user_trip": 7, "day_index": "first", "title": "Day 1"},
                {"id": 71, "user_trip": 7, "day_index": 1, "title": "Day 2"}]}"""
        ).asJsonObject)
        // nb_days is a string, which makes trip 8 unreadable as a whole.
        backend.store().insertFor(Table.USER_TRIPS, user.id.toLong(), JsonParser.parseString(
            """{"id": 8, "title": "Unreadable", "nb_days": "two", "steps": []}"""
        ).asJsonObject)
        var trips: List<UserTrip>? = null

        // onFailure leaves trips null, so a failed call is not reported here; the test then
        // depends on the wait below.
        graph.userTripClient.getUserTrips(false, object : NornetorCallback<List<UserTrip>> {
            override fun onSuccess(response: List<UserTrip>) { trips = response }
            override fun onFailure(clientFailure: ClientFailure) {}
        })
        SignedInUser.await { trips != null }

        // single() shows trip 8 was left out, and the ids show only step 71 of trip 7 was kept.
        assertEquals(listOf(71L), trips!!.single().steps.map { it.id })
        // The local repository is checked as well, so the malformed step was not stored either.
        assertEquals(listOf(71L), graph.userTripRepository.getTripSteps(7).map { it.id })
    }

    @Test
    fun aTripNoLongerOnTheWebServiceLeavesTheTripList() {
        val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
        SignedInUser.signIn(backend, graph.accountRepository)
        // Trip 7 is saved only locally; the backend holds no trips for this user.
        graph.userTripRepository.saveUserTrip(UserTrip(id = 7, nbDays = 1, title = "Weekend"))
        mapFragment()

        AppBusOtto.bus.post(ShowFragmentEvent(UserTripListFragment_.builder().build()))
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity!!.get().getFragmentOfType(UserTripListFragment::class.java) as UserTripListFragment
        // The list reloads from the web service and drops trip 7 asynchronously, so the field is
        // polled.
        idleUntil { list.userTrips.isEmpty() }

        // The rendered list is checked too, not only the fragment's backing list.
        assertEquals(0, list.requireView().findViewById<ViewGroup>(R.id.lstUserTrips)!!.childCount)
    }

    @Test
    fun poiAnnotationsRefreshedTwiceKeepTheWebServicesVersion() {
        val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
        val user = SignedInUser.signIn(backend, graph.accountRepository)
        // The same row object is edited in place between the two fetches, so the second fetch is
        // expected to return the new title.
        val row = JsonParser.parseString("""{"id": 5, "title": "Campsite"}""").asJsonObject
        backend.store().insertFor(Table.POI_ANNOTATIONS, user.id.toLong(), row)
        graph.userTripClient.getUserPoiAnnotations()

        row.addProperty("title", "Campsite by the lake")
        graph.userTripClient.getUserPoiAnnotations()

        // Annotation 5 must carry the second title, so fetching again replaces the stored copy
        // rather than keeping the first one.
        assertEquals("Campsite by the lake", graph.userTripRepository.getPoiAnnotation(5)!!.title)
    }

    /**
     * setup drives the activity to resumed, and idling the looper runs the work it posted; the
     * cast throws if no map fragment is found.
     */
    private fun mapFragment(): MapMainFragment {
        val controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
        activity = controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
    }

    /** A route saved on the web service, as a ride's route: the id it is read back by. */
    private fun savedRoute(): String {
        // Two waypoints are posted to the computed-route endpoint; the JSON reply is an array and
        // its first element is used as the route.
        val connection = URL(backend.baseUrl() + "api/v2/computedroutes").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"waypoints": [{"latitude": 45.75, "longitude": 4.85}, {"latitude": 45.76, "longitude": 4.86}]}""".toByteArray())
        }
        val route = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonArray[0].asJsonObject
        // The route's own id is moved to computedRouteId and the row is marked RIDE; the id
        // returned by the ROUTES insert, as a string, is what a ride's route_atob carries.
        route.addProperty("computedRouteId", route.remove("id").asString)
        route.addProperty("type", "RIDE")
        return backend.store().insert(Table.ROUTES, route).toString()
    }

    /** Runs the main looper (the picks are handled on a background thread) until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // The condition is checked before the deadline, so it gets one last check after the final
        // idle; the 20 ms sleep gives background threads time to progress.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
