/*
 * Plans routes through the app's ItineraryClient, taken from the Hilt singleton component, against
 * the server held by the standIn rule. It also checks that ItineraryRequest.Builder refuses
 * incomplete requests. load builds an A, stop, B request, waits up to 30 s on a latch and returns
 * the routes. The first test compares a beginner and an expert bike profile on that request.
 */
package fr.nornetor.core.itinerary.clients

import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.telronex.nornetor.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Itinerary planning: a route A -> stop -> B per bike profile from the app's itinerary
 * client (MultiPlatformItineraryClient, through the app's Hilt graph) against the stand-in
 * backend, with or without alternatives; and the request rules that refuse an incomplete request.
 */
@RunWith(RobolectricTestRunner::class)
class ItineraryPlanningTest {

    @get:Rule
    val standIn = StandInBackend()

    /** The itinerary service's host, set through the app's own builder. */
    @Before
    fun pointItinerariesAtBackend() {
        NornetorApiUrlBuilder(standIn.server.baseUrl())
    }

    /**
     * Resolved when the test instance is built, which is before pointItinerariesAtBackend runs.
     */
    private val client = ((RuntimeEnvironment.getApplication() as App).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).provideItineraryClientProvider.get() as ItineraryClient

    private val a = Waypoint("A", 45.75, 4.85)
    private val stop = Waypoint("Stop", 45.76, 4.84)
    private val b = Waypoint("B", 45.77, 4.86)

    private fun load(profile: ItineraryBikeProfile, alternatives: Boolean): List<Itinerary> {
        val request = ItineraryRequest.Builder().waypoints(listOf(a, stop, b))
            .bikeProfile(profile).alternatives(alternatives).build()
        val done = CountDownLatch(1)
        var itineraries: List<Itinerary>? = null
        client.loadItineraries(request, object : ItineraryListCallback {
            override fun success(result: List<Itinerary>) {
                itineraries = result
                done.countDown()
            }

            // A failure only releases the latch; itineraries stays null and the !! below throws,
            // which fails the test.
            override fun failure() = done.countDown()
        })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        return itineraries!!
    }

    @Test
    fun routeGoesThroughTheStopAndAFasterProfileTakesLess() {
        val beginner = load(ItineraryBikeProfile.BEGINNER, alternatives = true)
        assertTrue(beginner.size > 1)
        val main = beginner[0]
        assertEquals(listOf("A", "Stop", "B"), main.waypoints.map { it.title })
        // The stop is the middle waypoint, so any geometry point within 50 m of it shows the route
        // passes through it.
        assertTrue(main.geometry.any { it.distanceTo(stop.toGeoPoint()) < 50 })
        assertTrue(main.geometry.last().distanceTo(b.toGeoPoint()) < 50)

        val expert = load(ItineraryBikeProfile.EXPERT, alternatives = false)
        assertEquals(1, expert.size)
        // The expert route's duration is compared with the beginner's first route.
        assertTrue(expert[0].duration < main.duration)
    }

    @Test
    fun requestNeedsTwoWaypointsAndATransportMode() {
        try {
            // fail() throws an AssertionError, which the catch does not take, so a build that
            // succeeds fails the test.
            ItineraryRequest.Builder().waypoints(listOf(a)).build()
            fail()
        } catch (expected: RequestBuilderException) {
        }
        try {
            // Two waypoints are not enough on their own; an empty transport mode list is refused
            // too.
            ItineraryRequest.Builder().waypoints(a, b).transportModes(emptyList()).build()
            fail()
        } catch (expected: RequestBuilderException) {
        }
    }
}
