/*
 * Drives NornetorSdk end to end against a local BackendServer. Each test points the itinerary web
 * service host at that server, asks the SDK's itinerary client for routes, and waits for the
 * callback on a latch. The first test then hands the first route to the SDK's navigation manager
 * and feeds it one location at the route's start. The second test only checks what the request
 * leaves in the Robolectric log. The host is shared static state, so its previous value is saved
 * and put back after each test.
 */
package fr.nornetor.core

import android.location.Location
import fr.nornetor.SignedInUser
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ClientOptions
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.navigation.NavigationProgressListener
import fr.nornetor.core.navigation.updateLocation
import fr.nornetor.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDK: routes from the itinerary web service through NornetorSdk's itinerary client,
 * then its navigation manager following one of them. The web service is the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class NornetorSdkTest {

    private val backend = BackendServer()
    /**
     * Read when JUnit builds the test instance, which happens before startBackend runs, so it
     * holds the host in force before this test changed it.
     */
    private var previousHost = NornetorApiUrlBuilder.server_host

    @Before
    fun startBackend() {
        backend.start(0)
        // baseUrl() is read only after start, so the host set here names the running server; the
        // builder instance itself is discarded.
        NornetorApiUrlBuilder(backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        NornetorApiUrlBuilder(previousHost)
    }

    @Test
    fun loadsRoutesJoiningTheWaypointsAndNavigatesAlongOne() {
        val errors = mutableListOf<Throwable>()
        // Every error the SDK reports is added to errors, and the assertion below prints that list
        // if no routes came back.
        val sdk = NornetorSdk("test-key", ExceptionHandler { errors.add(it) }, { }, ClientOptions(source = "Android"))
        val from = Waypoint("Start", 45.75, 4.85)
        val to = Waypoint("End", 45.76, 4.86)
        val request = ItineraryRequest.Builder()
            .waypoints(from, to)
            .transportModes(listOf(TransportMode.BIKE))
            .instructions(true)
            .geometry(true)
            .build()

        val done = CountDownLatch(1)
        var itineraries: List<Itinerary>? = null
        // Both callbacks count the latch down, so a failure ends the wait at once and leaves
        // itineraries null.
        sdk.itineraryClient.loadItineraries(request, object : ItineraryListCallback {
            override fun success(result: List<Itinerary>) {
                itineraries = result
                done.countDown()
            }

            override fun failure() {
                done.countDown()
            }
        })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        // A failure (null) and an empty list both fail here, since neither equals true.
        assertEquals("errors: $errors", true, itineraries?.isNotEmpty())

        val itinerary = itineraries!![0]
        val start = itinerary.geometry.first()
        val end = itinerary.geometry.last()
        // Both ends must lie within 50 m of their waypoints, which shows the route joins them
        // rather than merely that some route came back.
        assertTrue(start.distanceTo(from.toGeoPoint()) < 50)
        assertTrue(end.distanceTo(to.toGeoPoint()) < 50)

        val progresses = mutableListOf<NavigationProgress>()
        val manager = sdk.navigationManager
        manager.progressListeners.add(object : NavigationProgressListener {
            override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
                progresses.add(navigationProgress)
            }

            override fun onNavigationOffTrack() = Unit
        })
        manager.startNavigation(itineraries!!, itinerary)
        try {
            manager.updateLocation(Location("test").apply {
                latitude = start.latitude
                longitude = start.longitude
            })
            assertEquals(1, progresses.size)
            assertEquals(itinerary.id, progresses[0].currentItinerary.id)
            // The waypoints are 0.01° apart in both latitude and longitude, about 1.1 km north and
            // 0.8 km east. Even a straight line is roughly 1.36 km, so a route from the start
            // passes 1000 m.
            assertTrue(progresses[0].distanceToArrival > 1000)
        } finally {
            // Stopped in finally so that a failed assertion still ends navigation.
            manager.stopNavigation()
        }
    }

    @Test
    fun routeRequestsKeepTheRouteOutOfTheDeviceLog() {
        val sdk = NornetorSdk("test-key", ExceptionHandler { }, { }, ClientOptions(source = "Android"))
        val request = ItineraryRequest.Builder()
            .waypoints(Waypoint("Start", 45.75, 4.85), Waypoint("End", 45.76, 4.86)).build()
        sdk.itineraryClient.loadItineraries(request, object : ItineraryListCallback {
            override fun success(result: List<Itinerary>) = Unit

            override fun failure() = Unit
        })
        // The response line is logged last, after any request or response body.
        val log = { ShadowLog.getLogs().joinToString("\n") { it.msg } }
        // The route loads asynchronously. The condition given to SignedInUser.await looks for the
        // response line, and the check after it fails if that line never appeared.
        SignedInUser.await { log().contains("RESPONSE: 200") }
        assertTrue(log().contains("RESPONSE: 200"))
        // 45.75 is the start waypoint's latitude, so its absence means no coordinate of the route
        // reached the log text.
        assertFalse(log().contains("45.75"))
    }
}
