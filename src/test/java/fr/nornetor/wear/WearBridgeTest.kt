/*
 * Phone and watch run in one Robolectric application. The test takes the phone's feedback managers
 * and recording service from the app's generated Hilt singleton component and lets them send over
 * the shadowed Data Layer. It then hands each recorded message to the watch's MessageService, or
 * to the phone's MessageServiceWearable, itself. Watch view models are registered with
 * LocalBroadcastManager, and the assertions read the recorded paths in order along with those view
 * models' state. The main looper is idled after sending and after delivering, so that work posted
 * to it runs before the checks.
 */
package fr.nornetor.wear

import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionCardinalDirection
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.ItinerarySectionDetails
import fr.nornetor.core.itinerary.RoadTypeDistances
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryCallback
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.navigation.InMemoryNavigationFeedBackManager
import fr.nornetor.core.navigation.InMemoryNavigationWearableFeedBackManager
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.navigation.NavigationProgressListener
import fr.nornetor.core.navigation.updateLocation
import fr.nornetor.core.utils.Durations
import fr.nornetor.services.MessageServiceWearable
import fr.nornetor.wear.gms.WearableScreen
import fr.nornetor.wear.gms.WearableToAppEventDispatcher
import fr.nornetor.wear.gms.services.MessageService
import fr.nornetor.wear.gms.viewmodels.LastRideDataViewModel
import fr.nornetor.wear.gms.viewmodels.LiveTrackingDataViewModel
import fr.nornetor.wear.gms.viewmodels.NavDirDataState
import fr.nornetor.wear.gms.viewmodels.NavigationDirectionsDataViewModel
import fr.nornetor.wear.gms.viewmodels.WearableNavigationScreenViewModel
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import fr.nornetor.wear.utils.WearableToAppEvents
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Wear OS app and phone bridge: the phone's navigation feedback relays progress over the
 * Data Layer, the watch's MessageService turns each message into a local broadcast that its view
 * models read (directions, live stats, last-ride report); watch requests reach the phone's
 * MessageServiceWearable, which answers back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class])
class WearBridgeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test pulls dependencies straight from the provider fields of the app's generated
     * singleton component instead of having them injected.
     */
    private val graph = (app as GeneratedComponentManager<*>).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh watch screen view
     * model; its receiver sets currentScreen from the broadcasts it gets.
     */
    private val watchScreen = WearableNavigationScreenViewModel()

    @Before
    fun watchListens() {
        // SENT is static, and some tests compare the whole list of paths, so messages left by an
        // earlier test would break them.
        ShadowWearable.SENT.clear()
        // Every watch view model in these tests listens under ACTION_SEND on the local broadcast
        // manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(watchScreen.bro, IntentFilter(Intent.ACTION_SEND))
    }

    @Test
    fun navigationProgressShowsOnTheWatchWithTimeAndDistanceToArrival() {
        val directions = NavigationDirectionsDataViewModel(app)
        LocalBroadcastManager.getInstance(app).registerReceiver(directions.bro, IntentFilter(Intent.ACTION_SEND))
        // The cast to the in-memory implementation gives access to configure, which must see the
        // itinerary before navigation starts.
        val feedback = graph.provideNavigationFeedBackManagerProvider.get() as InMemoryNavigationFeedBackManager
        val itinerary = itinerary()
        feedback.configure(FeedbackableItinerary(itinerary))
        // Anything that configure posted to the main looper runs before navigation begins.
        shadowOf(Looper.getMainLooper()).idle()

        val progresses = mutableListOf<NavigationProgress>()
        // The itinerary client does nothing, because the itinerary is handed straight to
        // startNavigation. The error handler rethrows, so a failure inside the manager fails the
        // test.
        val manager = NavigationManager(object : ItineraryClient {
            override fun loadItineraries(request: ItineraryRequest, callback: ItineraryListCallback) = Unit
            override fun loadItineraryDetails(id: String, callback: ItineraryCallback) = Unit
        }, { throw it }, { })
        // The listener records each progress to compare with what the watch shows, then forwards
        // it to the feedback manager, which sends it over the Data Layer.
        manager.progressListeners.add(object : NavigationProgressListener {
            override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
                progresses.add(navigationProgress)
                feedback.onNavigationProgressChanged(navigationProgress)
            }
            override fun onNavigationOffTrack() = feedback.onNavigationOffTrack()
        })
        manager.startNavigation(listOf(itinerary), itinerary)
        // This hand call for the first section produces the NavigationStart message that the
        // assertion below expects first.
        feedback.onNavigationStarted(itinerary, itinerary.sections[0])
        // Longitude 5.0015 on latitude 45 lies halfway between the route's second and third
        // points, about 118 m into the 787 m route.
        manager.updateLocation(Location("test").apply { latitude = 45.0; longitude = 5.0015 })
        shadowOf(Looper.getMainLooper()).idle()

        // The watch's service is created, and every recorded event is passed to it, in place of
        // Play services delivering them.
        val watch = Robolectric.setupService(MessageService::class.java)
        ShadowWearable.SENT.forEach { watch.onMessageReceived(it) }
        shadowOf(Looper.getMainLooper()).idle()

        // A single location update gives exactly two messages: the start, then one progress.
        assertEquals(listOf("/" + AppToWearableEvents.NavigationStart, "/" + AppToWearableEvents.NavigationProgress),
            ShadowWearable.SENT.map { it.path })
        assertEquals(WearableScreen.Directions, watchScreen.currentScreen)
        // The cast fails if the directions view model never got a progress to display.
        val shown = (directions.navDirDataState as NavDirDataState.Display).wearableNavigationProgress
        val progress = progresses.last()
        // The watch gets preformatted strings, so the phone's last progress is put through the
        // same formatters to check that the values arrive unchanged.
        assertEquals(Durations.format(progress.timeToArrival), shown.durationToArrival)
        assertEquals(Distances.format(progress.distanceToArrival), shown.distanceToArrival)
    }

    @Test
    fun startingTheRideFromTheWatchWithoutBackgroundLocationOpensThePermissionsScreen() {
        // Robolectric grants no runtime permission unless a test asks for one, so background
        // location stays denied in this test.
        EntryPoints.get(app, MessageServiceWearable.MessageServiceWearableEntryPoint::class.java).getUserTraceRepository().enable()
        // The dispatcher is a thread; joining it ensures the watch's request is in SENT before it
        // is taken out.
        WearableToAppEventDispatcher(WearableToAppEvents.LiveTrackerStart, null, app).apply { start(); join() }
        val phone = Robolectric.setupService(MessageServiceWearable::class.java)
        // removeAt(0) takes the request out, so SENT is empty and the wait below ends only on the
        // phone's reply.
        phone.onMessageReceived(ShadowWearable.SENT.removeAt(0))
        // The phone replies off the test thread, so the test polls for up to 5 s; if nothing
        // arrives, single() below throws.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowWearable.SENT.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        Robolectric.setupService(MessageService::class.java).onMessageReceived(ShadowWearable.SENT.single())
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves that the phone sent one reply and nothing else.
        assertEquals("/" + AppToWearableEvents.LiveTrackerStartError, ShadowWearable.SENT.single().path)
        assertEquals(WearableScreen.Permissions, watchScreen.currentScreen)
    }

    @Test
    fun theStatsSentBeforeTheStopBecomeTheWatchsLastRideReport() {
        // The stats are set directly on the recording service, so the stop sends these exact
        // values.
        val recording = graph.provideUserTraceRecordingServiceProvider.get() as UserTraceRecordingService
        recording.liveStats = LiveStats(calories = 150, duration = 1260.9, distance = 5230.0, realSpeed = 17.8, avgSpeed = 14.9)
        LocalBroadcastManager.getInstance(app).registerReceiver(LiveTrackingDataViewModel(app).bro, IntentFilter(Intent.ACTION_SEND))

        (graph.provideNavigationWearableManagerProvider.get() as InMemoryNavigationWearableFeedBackManager).onNavigationStopped()
        // The stop alone produces both messages, which are delivered to a newly created watch
        // service.
        val watch = Robolectric.setupService(MessageService::class.java)
        ShadowWearable.SENT.forEach { watch.onMessageReceived(it) }
        shadowOf(Looper.getMainLooper()).idle()

        // The stats go out before the stop, so the watch holds them by the time it switches to the
        // report screen.
        assertEquals(listOf("/" + AppToWearableEvents.LiveTrackerStats, "/" + AppToWearableEvents.NavigationStop),
            ShadowWearable.SENT.map { it.path })
        assertEquals(WearableScreen.Reports, watchScreen.currentScreen)
        // A new LastRideDataViewModel reads the stats back, so they outlive the view model that
        // received them. Duration 1260.9 is shown as 1260, and speeds 17.8 and 14.9 as 17 and 14,
        // so fractional parts are dropped rather than rounded.
        assertEquals(WearableLiveTrackerStats(Distances.format(5230.0), Durations.format(1260L), Speeds.format(17L), "150 Kcal", Speeds.format(14L)),
            LastRideDataViewModel(app).getLastReceivedStats())
    }

    private fun itinerary(): Itinerary {
        // There are 11 points along latitude 45, 0.001° of longitude apart, which is about 78.7 m
        // at that latitude; that makes about 787 m in all, matching the section's total.
        val route = (0..10).map { GeoPoint(45.0, 5.0 + it * 0.001) }
        val from = Waypoint("A", route.first())
        val to = Waypoint("B", route.last())
        val section = ItinerarySection(
            geometry = route.toMutableList(),
            transportMode = TransportMode.BIKE,
            waypoints = mutableListOf(from, to),
            indicesOfWaypointsInGeometry = mutableListOf(0, 10),
            details = ItinerarySectionDetails(
                distances = RoadTypeDistances(total = 787),
                instructions = listOf(
                    ItineraryInstruction(index = 0, type = ItineraryInstructionType.HEAD_ON, cardinalDirection = ItineraryInstructionCardinalDirection.East, indexInGeometry = 0),
                    ItineraryInstruction(index = 1, type = ItineraryInstructionType.REACHED_YOUR_DESTINATION, indexInGeometry = 10),
                ),
                averageSpeed = 15,
            ),
        )
        return Itinerary(id = "route", waypoints = mutableListOf(from, to), sections = listOf(section))
    }
}
