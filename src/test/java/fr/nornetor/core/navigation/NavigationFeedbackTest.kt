/*
 * Feeds a hand-built NavigationManager with a fixed eastbound route and checks what the in-memory
 * voice and vibration feedback managers do with its events. The preferences repository and the
 * Speecher come from the app's Hilt graph. Speech and vibration are read back from Robolectric's
 * shadows of TextToSpeech and Vibrator. managerFeeding forwards the manager's progress and
 * off-track events to the feedback managers and starts them itself. startSpeecher must run before
 * it so that the overview spoken at the start is recorded.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.location.Location
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionCardinalDirection
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.ItinerarySectionDetails
import fr.nornetor.core.itinerary.RoadTypeDistances
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryCallback
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Navigation feedback: NavigationManager's events reach the voice and vibration
 * feedback managers, which speak through the app's text-to-speech speecher and vibrate the phone.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationFeedbackTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = (app as GeneratedComponentManager<*>).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    private val prefs = graph.provideSharedPreferenceRepositoryProvider.get() as SharedPreferencesRepository
    private val speecher = graph.provideSpeecherProvider.get() as Speecher
    /**
     * The system vibrator; its shadow reports whether a vibration is running.
     */
    private val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Eleven points heading east, about 78.7 m apart; a turn at point 5, the arrival at point 10.
    private val route = (0..10).map { GeoPoint(45.0, 5.0 + it * 0.001) }

    @Test
    fun theNextTurnIsAnnouncedAndVibratedOnceAfterTheOverview() {
        // Both preferences are written before the feedback managers are created.
        prefs.editBoolean(app.getString(R.string.prefs_navigation_voice_guide_value), true)
        prefs.editBoolean(app.getString(R.string.prefs_navigation_vibrations_value), true)
        val voice = InMemoryNavigationVoiceFeedBackManager(app, prefs, speecher)
        val vibration = InMemoryNavigationVibrationFeedBackManager(app, prefs)
        assertTrue(voice.isEnabled() && vibration.isEnabled())
        // Started before managerFeeding, whose start call produces the overview speech.
        val tts = startSpeecher()
        val manager = managerFeeding(listOf(voice, vibration))

        var vibrations = 0
        val spoken = mutableListOf<String>()
        // 5.0005 and 5.0015 lie halfway along the first and second legs, about 354 m and 275 m
        // before the turn at 5.005.
        for (longitude in listOf(5.0005, 5.0015)) {
            manager.updateLocation(Location("test").apply { latitude = 45.0; this.longitude = longitude })
            // The vibrator is cancelled after each check, so a count of one means only one of the
            // fixes started a vibration.
            if (shadowOf(vibrator).isVibrating) vibrations++
            vibrator.cancel()
        }
        spoken.addAll(tts.spokenTextList)

        // Overview, opening phrase, then the early announcement of the turn; the second fix says
        // nothing new.
        assertEquals(spoken.toString(), 3, spoken.size)
        assertTrue(spoken[2].startsWith(app.getString(R.string.settings_instruction_in)))
        // One vibration when the turn is first seen.
        assertEquals(1, vibrations)
    }

    @Test
    fun mutedOrDisabledFeedbackStaysSilent() {
        prefs.editBoolean(app.getString(R.string.prefs_navigation_vibrations_value), false)
        val vibration = InMemoryNavigationVibrationFeedBackManager(app, prefs)
        assertFalse(vibration.isEnabled())

        prefs.editBoolean(app.getString(R.string.prefs_navigation_voice_guide_value), true)
        val voice = InMemoryNavigationVoiceFeedBackManager(app, prefs, speecher)
        val tts = startSpeecher()
        val manager = managerFeeding(listOf(voice))
        // Muted after managerFeeding, so the overview has already been spoken by this point.
        voice.setMute(true)
        // 5.0047 is 0.0003° of longitude, about 23.6 m, before the turn at point 5.
        manager.updateLocation(Location("test").apply { latitude = 45.0; longitude = 5.0047 })

        // Only the overview spoken at the start; muting stopped the engine.
        assertEquals(1, tts.spokenTextList.size)
        assertTrue(tts.isStopped)
    }

    private fun startSpeecher(): ShadowTextToSpeech {
        speecher.init()
        // Runs any work that init posted to the main thread, so the TextToSpeech instance exists
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The init listener is called by hand with SUCCESS, and the state check confirms that the
        // speecher took it.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Speecher.State.INITIALIZATION_SUCCESS, speecher.getState())
        return tts
    }

    private fun managerFeeding(feedbacks: List<NavigationFeedBackManager>): NavigationManager {
        // A client whose calls do nothing; the manager never gets routes from it.
        val client = object : ItineraryClient {
            override fun loadItineraries(request: ItineraryRequest, callback: ItineraryListCallback) = Unit
            override fun loadItineraryDetails(id: String, callback: ItineraryCallback) = Unit
        }
        // The error handler rethrows, so any error the manager reports fails the test.
        val manager = NavigationManager(client, { throw it }, { })
        manager.progressListeners.add(object : NavigationProgressListener {
            override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) =
                feedbacks.forEach { it.onNavigationProgressChanged(navigationProgress) }

            override fun onNavigationOffTrack() = feedbacks.forEach { it.onNavigationOffTrack() }
        })
        val itinerary = itinerary()
        manager.startNavigation(listOf(itinerary), itinerary)
        // The feedback managers are not registered as lifecycle listeners, so this call tells them
        // about the start directly.
        feedbacks.forEach { it.onNavigationStarted(itinerary, itinerary.sections[0]) }
        return manager
    }

    private fun itinerary(): Itinerary {
        val from = Waypoint("A", route.first())
        val to = Waypoint("B", route.last())
        var length = 0.0
        // Ten legs of about 78.7 m add up to about 787 m, which is stored truncated to whole
        // metres.
        for (i in 1..10) length += route[i - 1].distanceTo(route[i])
        val section = ItinerarySection(
            geometry = route.toMutableList(),
            transportMode = TransportMode.BIKE,
            waypoints = mutableListOf(from, to),
            indicesOfWaypointsInGeometry = mutableListOf(0, 10),
            details = ItinerarySectionDetails(
                distances = RoadTypeDistances(total = length.toInt()),
                instructions = listOf(
                    ItineraryInstruction(index = 0, type = ItineraryInstructionType.HEAD_ON, cardinalDirection = ItineraryInstructionCardinalDirection.East, indexInGeometry = 0),
                    ItineraryInstruction(index = 1, type = ItineraryInstructionType.TURN_LEFT, indexInGeometry = 5),
                    ItineraryInstruction(index = 2, type = ItineraryInstructionType.REACHED_YOUR_DESTINATION, indexInGeometry = 10),
                ),
                averageSpeed = 15,
            ),
        )
        return Itinerary(id = "route", waypoints = mutableListOf(from, to), sections = listOf(section))
    }
}
