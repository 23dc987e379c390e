/*
 * Tests NavigationManager on an eleven-point eastbound bike route. Its ItineraryClient object
 * records each request and answers from answer, either at once or later through pending. setUp
 * registers progress, lifecycle and recalculation listeners that only count or collect events. It
 * then starts navigation on the route, so each test begins mid-navigation with no fix yet. Tests
 * feed Location fixes through updateLocation and call recalculate and pauseNavigation directly,
 * then read the manager's state and the collected events.
 */
package fr.nornetor.core.navigation

import android.location.Location
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.ItinerarySectionDetails
import fr.nornetor.core.itinerary.RoadTypeDistances
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryCallback
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Turn-by-turn navigation through NavigationManager and NavigationEngine, fed with
 * Android locations the way the navigation service feeds them.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationManagerTest {

    // An eleven-point route heading east at latitude 45, about 78.7 m between points; a turn at
    // point 5 and the arrival at point 10.
    private val route = (0..10).map { GeoPoint(45.0, 5.0 + it * 0.001) }
    private val departure = Waypoint("A", route.first())
    private val arrival = Waypoint("B", route.last())

    /**
     * Every request the manager sent, in order.
     */
    private val requests = mutableListOf<ItineraryRequest>()
    /**
     * The routes handed to the next immediate success.
     */
    private var answer: List<Itinerary> = emptyList()
    /**
     * Callbacks held back while answerLater is set; a test completes one by hand to answer its
     * request.
     */
    private val pending = mutableListOf<ItineraryListCallback>()
    private var answerLater = false
    private val client = object : ItineraryClient {
        override fun loadItineraries(request: ItineraryRequest, callback: ItineraryListCallback) {
            requests.add(request)
            // An immediate answer calls success before loadItineraries returns, so recalculate has
            // finished by the time the test reads the results. Each call hands over a fresh copy
            // of answer.
            if (answerLater) pending.add(callback) else callback.success(answer.toMutableList())
        }

        override fun loadItineraryDetails(id: String, callback: ItineraryCallback) = Unit
    }

    private val progresses = mutableListOf<NavigationProgress>()
    private var offTracks = 0
    private var arrivals = 0
    private val recalculated = mutableListOf<Itinerary>()
    private var recalculationFailures = 0

    private lateinit var manager: NavigationManager

    @Before
    fun setUp() {
        // Errors are rethrown, so any failure inside the manager fails the test.
        manager = NavigationManager(client, { throw it }, { })
        manager.progressListeners.add(object : NavigationProgressListener {
            override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
                progresses.add(navigationProgress)
            }

            override fun onNavigationOffTrack() {
                offTracks++
            }
        })
        manager.lifecycleListeners.add(object : NavigationLifecycleListener {
            override fun onNavigationStarted(itinerary: Itinerary, itinerarySection: ItinerarySection) = Unit
            override fun onNavigationPaused() = Unit
            override fun onNavigationResumed() = Unit
            override fun onNavigationStopped() = Unit
            override fun onNavigationReachedArrival(itinerary: Itinerary, itinerarySection: ItinerarySection) {
                arrivals++
            }
            override fun onNavigationReachedIntermediateWaypoint(intermediateWaypoint: Waypoint) = Unit
            override fun onNavigationContinueOnNextItinerary(nextItinerary: Itinerary) = Unit
            override fun onNavigationContinueOnNextSection(itinerarySection: ItinerarySection) = Unit
            override fun onNavigationReachedEndOfIntermediateItinerary(itineraryFinished: Itinerary, nextItinerary: Itinerary) = Unit
            override fun onNavigationReachedEndOfIntermediateSection(itinerarySectionFinished: ItinerarySection, nextSection: ItinerarySection) = Unit
        })
        manager.recalculateListeners.add(object : NavigationRecalculateListener {
            override fun onNavigationStartRecalculating() = Unit
            override fun onNavigationRecalculationSuccess(recalculateItinerary: Itinerary) {
                recalculated.add(recalculateItinerary)
            }
            override fun onNavigationRecalculationFail() {
                recalculationFailures++
            }
        })
        // JUnit makes a new instance for each test, so every test starts with a fresh manager on
        // the original route.
        val itinerary = itinerary("route", route, departure, arrival)
        manager.startNavigation(listOf(itinerary), itinerary)
    }

    @Test
    fun progressSnapsToTheRouteAndCountsDownToTheNextTurnAndTheArrival() {
        // 5 m north of the route, halfway between points 2 and 3.
        manager.updateLocation(location(45.000045, 5.0025))
        // Then one fix a leg along the route, up to halfway between points 7 and 8.
        for (longitude in listOf(5.0035, 5.0045, 5.0055, 5.0065, 5.0075)) {
            manager.updateLocation(location(45.0, longitude))
        }

        // The six fixes give one progress each, and none of them counts as off track.
        assertEquals(6, progresses.size)
        val first = progresses[0]
        // The fix 0.000045° north of the route is projected onto the leg between points 2 and 3.
        assertEquals(45.0, first.snappedLocation.latitude, 1e-7)
        assertEquals(5.0025, first.snappedLocation.longitude, 1e-7)
        // Heading for the turn at point 5, 2.5 legs away, and the arrival 7.5 legs away (each leg
        // counts in whole metres, so up to 1 m per leg is lost).
        assertEquals(1, first.currentInstruction.index)
        // The 2.5 legs come to about 196.8 m, and the 7.5 legs to the arrival to about 590 m.
        assertEquals(GeoPoint(45.0, 5.0025).distanceTo(route[5]), first.distanceToNextInstruction, 3.0)
        assertEquals(GeoPoint(45.0, 5.0025).distanceTo(route[10]), first.distanceToArrival, 8.0)

        val last = progresses[5]
        // At 5.0075 the fix is past point 5, so the current instruction is the arrival, index 2,
        // about 196.8 m away.
        assertEquals(2, last.currentInstruction.index)
        assertEquals(GeoPoint(45.0, 5.0075).distanceTo(route[10]), last.distanceToArrival, 3.0)
        // Each fix lies further east than the one before, so the distance to arrival must strictly
        // shrink between every pair of consecutive progresses.
        assertTrue(progresses.zipWithNext().all { (a, b) -> b.distanceToArrival < a.distanceToArrival })
        assertEquals(0, offTracks)
        assertEquals(0, arrivals)
    }

    @Test
    fun leavingTheRouteIsReportedAndRecalculationAsksForARouteFromThereToTheArrival() {
        manager.updateLocation(location(45.0, 5.0025))
        // About 110 m north of the route.
        val away = location(45.001, 5.003)
        manager.updateLocation(away)

        // The off-route fix produces an off-track event but no progress.
        assertEquals(1, progresses.size)
        assertEquals(1, offTracks)

        // The detour runs from the off-route point south to the route at 5.003, then east to the
        // end, and the helper puts its middle instruction at point 1.
        val detour = itinerary("detour", listOf(GeoPoint(45.001, 5.003), GeoPoint(45.0, 5.003), route[10]),
            Waypoint(null, 45.001, 5.003), arrival)
        answer = listOf(detour)
        // The client answers at once, so the switch to the detour happens inside this call.
        manager.recalculate(Waypoint(null, away.latitude, away.longitude))

        assertEquals(1, requests.size)
        val request = requests[0]
        // The request runs from the given position to the original arrival, using the route's BIKE
        // mode.
        assertEquals(listOf(Waypoint(null, 45.001, 5.003), arrival), request.waypoints)
        assertEquals(listOf(TransportMode.BIKE), request.transportModes)
        assertEquals(listOf(detour), recalculated)
        assertEquals("detour", manager.currentItinerary?.id)
        assertTrue(!manager.isRecalculating)

        // The next fix is followed on the recalculated route.
        manager.updateLocation(location(45.0005, 5.003))
        // The point 45.0005, 5.003 lies halfway along the detour's southward first leg, so it
        // counts as on track.
        assertEquals(2, progresses.size)
        assertEquals("detour", progresses[1].currentItinerary.id)
    }

    @Test
    fun aPendingRecalculationIgnoresNewRequestsUntilItFails() {
        manager.updateLocation(location(45.0, 5.0025))
        // From here on, the client holds callbacks instead of answering them.
        answerLater = true
        val here = Waypoint(null, 45.0, 5.0025)

        manager.recalculate(here)
        // This second call, made while the first is pending, sends no request.
        manager.recalculate(here)
        assertEquals(1, requests.size)
        assertTrue(manager.isRecalculating)

        // Failing the held callback ends the recalculation and keeps the original route.
        pending.removeAt(0).failure()
        assertEquals(1, recalculationFailures)
        assertTrue(!manager.isRecalculating)
        assertEquals("route", manager.currentItinerary?.id)

        manager.recalculate(here)
        // Once the failure is in, a new recalculation sends a request again.
        assertEquals(2, requests.size)
    }

    @Test
    fun aPauseWhileARecalculationIsPendingHoldsWhenItSucceeds() {
        manager.updateLocation(location(45.0, 5.0025))
        answerLater = true
        manager.recalculate(Waypoint(null, 45.0, 5.0025))
        manager.pauseNavigation()

        // The success arrives while navigation is paused. The route is swapped to the detour, but
        // navigation stays paused and the next fix yields no new progress.
        pending.removeAt(0).success(mutableListOf(itinerary("detour", route, departure, arrival)))
        manager.updateLocation(location(45.0, 5.0035))

        assertEquals("detour", manager.currentItinerary?.id)
        assertTrue(!manager.isRunning)
        assertEquals(1, progresses.size)
    }

    @Test
    fun arrivalIsAnnouncedOnceWithin20MetresOfTheEnd() {
        // 5.0095 is half a leg, about 39.4 m, from the end, which gives progress but no arrival.
        manager.updateLocation(location(45.0, 5.0095))
        assertEquals(0, arrivals)

        // About 15.7 m before the end, then about 7.9 m.
        manager.updateLocation(location(45.0, 5.0098))
        // This fix is still within 20 m of the end, yet the arrival is counted only once.
        manager.updateLocation(location(45.0, 5.0099))

        assertEquals(3, progresses.size)
        assertTrue(progresses[1].distanceToArrival < 20)
        assertEquals(1, arrivals)
        // Reaching the arrival does not clear the current progress.
        assertNotNull(manager.currentProgress)
    }

    private fun location(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
        // Every fix carries a speed of 4 m/s.
        this.speed = 4f
    }

    /**
     * One bike section along the points: a start instruction, a turn at the middle point and the
     * arrival at the last point.
     */
    private fun itinerary(id: String, points: List<GeoPoint>, from: Waypoint, to: Waypoint): Itinerary {
        // Index of the last point. The middle instruction sits at last / 2 by integer division,
        // which is 5 for eleven points and 1 for three.
        val last = points.size - 1
        val middle = last / 2
        var length = 0.0
        // The route length is summed leg by leg and truncated to whole metres in the section
        // details.
        for (i in 1..last) length += points[i - 1].distanceTo(points[i])
        val instructions = listOf(
            ItineraryInstruction(index = 0, type = ItineraryInstructionType.HEAD_ON, indexInGeometry = 0),
            ItineraryInstruction(index = 1, type = ItineraryInstructionType.GO_STRAIGHT, indexInGeometry = middle),
            ItineraryInstruction(index = 2, type = ItineraryInstructionType.REACHED_YOUR_DESTINATION, indexInGeometry = last),
        )
        val section = ItinerarySection(
            geometry = points.toMutableList(),
            transportMode = TransportMode.BIKE,
            waypoints = mutableListOf(from, to),
            indicesOfWaypointsInGeometry = mutableListOf(0, last),
            details = ItinerarySectionDetails(
                distances = RoadTypeDistances(total = length.toInt()),
                instructions = instructions,
                averageSpeed = 15,
            ),
        )
        return Itinerary(id = id, waypoints = mutableListOf(from, to), sections = listOf(section))
    }
}
