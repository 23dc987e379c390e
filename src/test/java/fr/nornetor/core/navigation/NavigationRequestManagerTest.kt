/*
 * Drives NavigationRequestManager and NavigationGuideService_ under Robolectric. The first two
 * tests use a manager built directly on the application and check what start records and which
 * recalculation mode follows the selected itinerary. The last two tests take the manager,
 * navigation manager, bus and preferences from the app's Hilt singleton component, so the service
 * they start is expected to share them. Robolectric only records service starts, so each of those
 * tests pops the recorded intent and builds the service itself. It also idles the main looper
 * after posting, so queued work runs before the asserts.
 */
package fr.nornetor.core.navigation

import android.app.Notification
import android.os.Looper
import android.speech.tts.TextToSpeech
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.navigation.events.PauseNavigationEvent
import fr.nornetor.core.navigation.events.PauseNavigationType
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.services.NavigationGuideService_
import fr.nornetor.services.NotificationActionStopNavigationIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Turn-by-turn navigation: NavigationRequestManager.start hands the request to
 * NavigationGuideService_, and tells the service how an off-track rider is recalculated; the
 * service pauses on the bus and stops from its pause notification's Stop action.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRequestManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh manager; this
     * is a separate object from the graph's manager used in the last two tests.
     */
    private val manager = NavigationRequestManager(app)

    @Test
    fun startKeepsTheRequestAndStartsTheGuideService() {
        // The builder gets two itinerary calls, and the size check below expects both to be kept
        // rather than the second replacing the first.
        val request = NavigationRequest.Builder().itinerary(itinerary("a")).itinerary(itinerary("b")).build()

        manager.start(request)

        // Robolectric records the start instead of running the service; the recorded intent must
        // name NavigationGuideService_.
        assertEquals(NavigationGuideService_::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // A new Itinerary with id b, not the object given to the builder, is expected to select
        // the request's matching entry.
        manager.currentItinerary = itinerary("b")
        assertEquals("b", manager.currentFeedbackableItinerary?.itinerary?.id)
        assertEquals(2, manager.currentFeedbackableItineraries.feedbackableItineraries.size)
    }

    @Test
    fun recalculationFollowsWhatIsNavigated() {
        assertEquals(RecalculationType.Disabled, manager.getRecalculationType())

        manager.start(NavigationRequest.Builder().itineraryFromGeneratedLoop(itinerary("loop")).build())
        manager.currentItinerary = itinerary("loop")
        val loop = manager.getRecalculationType()
        assertEquals(RecalculationType.Geometry, loop)
        assertEquals(RecalculationBehavior.InsertBeforeCurrentItinerary, loop.behavior)

        // Starting again replaces the loop request; a plain itinerary gives Waypoints, which
        // replaces the current itinerary instead of inserting before it.
        manager.start(NavigationRequest.Builder().itinerary(itinerary("route")).build())
        manager.currentItinerary = itinerary("route")
        val route = manager.getRecalculationType()
        assertEquals(RecalculationType.Waypoints, route)
        assertEquals(RecalculationBehavior.ReplaceCurrentItinerary, route.behavior)

        // An itinerary outside the request, or a cleared request, is not recalculated.
        manager.currentItinerary = itinerary("other")
        assertEquals(RecalculationType.Disabled, manager.getRecalculationType())
        manager.currentItinerary = itinerary("route")
        manager.clear()
        assertEquals(RecalculationType.Disabled, manager.getRecalculationType())
    }

    @Test
    fun pausedNavigationStopsFromTheNotificationsStopAction() {
        // This is the app's Hilt singleton component. Its provider fields give the test the
        // objects the started service is expected to share.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val navigation = graph.provideNavigationGuideManagerProvider.get() as NavigationManager
        (graph.provideNavigationRequestManagerProvider.get() as NavigationRequestManager)
            .start(NavigationRequest.Builder().itinerary(itinerary("a")).build())
        // Pops the intent the manager's start recorded, so the service is built with exactly what
        // was sent.
        val start = shadowOf(app).nextStartedService
        // create then startCommand, with flags 0 and start id 1, runs the service's start path on
        // the test thread.
        val service = Robolectric.buildService(NavigationGuideService_::class.java, start).create().startCommand(0, 1).get()
        assertTrue(navigation.isRunning)

        (graph.provideBusProvider.get() as AppBus).post(PauseNavigationEvent(PauseNavigationType.NAVIGATION_ONLY))
        shadowOf(Looper.getMainLooper()).idle()
        val paused = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.navigation_instruction_paused), paused.extras.getString(Notification.EXTRA_TITLE))

        // The notification's Stop action, as Android starts its service.
        paused.actions[1].actionIntent.send()
        // Sending the PendingIntent is recorded as one more service start, and this pops that stop
        // intent.
        val stop = shadowOf(app).nextStartedService
        // onHandleIntent is called directly on the test thread, not through the service's own
        // worker. The idle after it lets the stop reach the navigation service.
        Robolectric.buildService(NotificationActionStopNavigationIntentService::class.java, stop).create().get().onHandleIntent(stop)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(navigation.isRunning)
    }

    @Test
    fun theRouteSummaryIsSpokenOnceTheEngineIsReady() {
        // Voice guidance is switched on in the graph's preferences before the start, so the
        // service finds it enabled.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        (graph.provideSharedPreferenceRepositoryProvider.get() as SharedPreferencesRepository)
            .editBoolean(app.getString(R.string.prefs_navigation_voice_guide_value), true)
        (graph.provideNavigationRequestManagerProvider.get() as NavigationRequestManager)
            .start(NavigationRequest.Builder().itinerary(itinerary("a")).build())
        Robolectric.buildService(NavigationGuideService_::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // The engine binds after the service has said the summary.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reports the speech engine as ready; ShadowTextToSpeech records spoken text instead of
        // producing audio.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Exactly one spoken text after init means the summary reached the engine once, neither
        // dropped nor repeated.
        assertEquals(1, tts.spokenTextList.size)
    }

    /**
     * Builds a one-section bike itinerary whose two waypoints are 0.01° of longitude apart at
     * latitude 45°, about 0.01 × 111.3 km × cos 45° ≈ 790 m. Only the id differs between calls.
     */
    private fun itinerary(id: String): Itinerary {
        val from = Waypoint("A", GeoPoint(45.0, 5.0))
        val to = Waypoint("B", GeoPoint(45.0, 5.01))
        val section = ItinerarySection(
            geometry = mutableListOf(from.toGeoPoint(), to.toGeoPoint()),
            transportMode = TransportMode.BIKE,
            waypoints = mutableListOf(from, to),
            indicesOfWaypointsInGeometry = mutableListOf(0, 1),
        )
        return Itinerary(id = id, waypoints = mutableListOf(from, to), sections = listOf(section))
    }
}
