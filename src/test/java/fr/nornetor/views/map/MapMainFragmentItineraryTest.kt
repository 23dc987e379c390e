package fr.nornetor.views.map

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.slider.Slider
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import dagger.hilt.EntryPoints
import fr.nornetor.App_HiltComponents
import fr.nornetor.R
import fr.nornetor.SignedInUser
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.itinerary.SavedItineraryType
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ClientOptions
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.core.utils.Durations
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.events.OnEditItineraryEvent
import fr.nornetor.views.map.events.OnItinerarySelectedEvent
import fr.nornetor.views.map.events.ShowItinerariesEvent
import fr.nornetor.views.map.events.ShowItineraryLoopGeneratorEvent
import fr.nornetor.views.map.mapbox.MapboxMapView
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager.LayerPriority
import fr.telronex.nornetor.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The map home showing an itinerary: the app starts on its map fragment, the
 * itineraries computed by the itinerary web service (the stand-in backend) are handed to it as the
 * app does, and the line the map renderer was given for the selected one is read back from the
 * renderer stand-in. Saved itineraries: the itinerary panel's favourite button saves the
 * selected route under the title typed in, and the app's SavedItineraryRepository then lists it.
 * The loop generator (round trip by duration) opens its panel with the duration slider at one hour.
 */
@RunWith(RobolectricTestRunner::class)
class MapMainFragmentItineraryTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    private var previousHost = NornetorApiUrlBuilder.server_host
    private var activity: ActivityController<MainActivity_>? = null

    @Before
    fun pointItinerariesAtBackend() {
        NornetorApiUrlBuilder(backend.baseUrl())
    }

    @After
    fun closeActivity() {
        activity?.pause()?.stop()?.destroy()
        NornetorApiUrlBuilder(previousHost)
    }

    @Test
    fun drawsTheSelectedItineraryAlongItsGeometry() {
        val itineraries = loadItineraries(Waypoint("Start", 45.75, 4.85), Waypoint("End", 45.76, 4.86))

        activity = Robolectric.buildActivity(MainActivity_::class.java).setup()
        val fragment = activity!!.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
        val mapView = fragment.mapView as MapboxMapView
        // The style is read on a background thread: the annotation layers exist once it has loaded.
        idleUntil { mapView.annotationManagersMap != null }

        AppBusOtto.bus.post(ShowItinerariesEvent(itineraries, null))
        val lineManager = mapView.annotationManagersMap[LayerPriority.ITINERARY_MAIN_LINESTRING] as LineManager
        idleUntil { lineManager.annotations.size() > 0 }

        val selected: Itinerary = itineraries[0]
        val drawn = lineManager.annotations.valueAt(0).latLngs
        assertEquals(selected.geometry.size, drawn.size)
        assertEquals(selected.geometry.first().latitude, drawn.first().latitude, 1e-6)
        assertEquals(selected.geometry.first().longitude, drawn.first().longitude, 1e-6)
        assertEquals(selected.geometry.last().latitude, drawn.last().latitude, 1e-6)
        assertEquals(selected.geometry.last().longitude, drawn.last().longitude, 1e-6)
    }

    @Test
    fun theItineraryPanelSavesTheRouteThatTheRepositoryThenLists() {
        val panel = saveRouteFromThePanel("Commute")

        // The repository lists what the web service keeps, not the panel's own copy.
        panel.localSavedItineraryDataSource.clearUserRelated()
        val refreshed = AtomicBoolean()
        panel.savedItineraryRepository.refresh { refreshed.set(true) }
        idleUntil { refreshed.get() }
        val listed = panel.localSavedItineraryDataSource.allFavorites().single()
        assertEquals("Commute", listed.description)
        assertEquals(panel.itinerary.id, listed.computedRoutedId)
    }

    @Test
    fun aSavedItineraryWithoutStartOrEndIsReadBack() {
        val local = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java).savedItineraryRepository
        local.add(SavedItinerary("no-ends", description = "Commute", type = SavedItineraryType.USER))

        val read = local.get("no-ends")!!
        assertEquals("Commute", read.description)
        assertNull(read.start)
        assertNull(read.end)
    }

    @Test
    fun aRouteChosenAfterSavingAnotherIsOfferedForSaving() {
        val other = loadItineraries(Waypoint("Home", 45.75, 4.85), Waypoint("Shop", 45.77, 4.87))[0]
        val panel = saveRouteFromThePanel("Commute")

        AppBusOtto.bus.post(OnItinerarySelectedEvent(other))
        idleUntil { panel.itinerary.id == other.id }

        // The favourite button saves the new route instead of removing the first one.
        assertNull(panel.savedItinerary)
    }

    @Test
    fun theLoopGeneratorPanelIsDrawnWithItsDurationSliderAtOneHour() {
        activity = Robolectric.buildActivity(MainActivity_::class.java).setup()
        val fragment = activity!!.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment

        AppBusOtto.bus.post(ShowItineraryLoopGeneratorEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SlidingMode.ITINERARY_LOOP_GENERATION, fragment.viewModel.slidingModeStack.currentMode())
        val panel = fragment.requireView().findViewById<MapItineraryLoopGenerationSummaryView>(R.id.viewItineraryLoopGenerationSummary)!!
        // The slider draws itself only when its starting value (minutes) lies within its range.
        panel.draw(Canvas(Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)))

        assertEquals(60f, panel.findViewById<Slider>(R.id.sldLoopDetails)!!.value)
        assertEquals(Durations.format(3600), panel.findViewById<TextView>(R.id.txtLoopDetails)!!.text.toString())
    }

    @Test
    fun backInTheItineraryEditPanelValidatesTheEditAndDoesNotLeaveTheMap() {
        val itineraries = loadItineraries(Waypoint("Home", 45.75, 4.85), Waypoint("Work", 45.76, 4.86))
        // Onboarding done and signed in, so the map is the top screen that back reaches.
        val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
        graph.sharedPreferencesRepository.editBoolean("is_first_time_launch", false)
        graph.sharedPreferencesRepository.editBoolean("is_onboarding_already_displayed", true)
        SignedInUser.signIn(backend, graph.accountManager)
        activity = Robolectric.buildActivity(MainActivity_::class.java).setup()
        val fragment = activity!!.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
        AppBusOtto.bus.post(ShowItinerariesEvent(itineraries, null))
        AppBusOtto.bus.post(OnEditItineraryEvent(itineraries[0]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SlidingMode.ITINERARY_EDIT, fragment.viewModel.slidingModeStack.currentMode())

        activity!!.get().onBackPressed()
        // The edit is validated on a background thread, which pops its panel.
        idleUntil { fragment.viewModel.slidingModeStack.currentMode() == SlidingMode.ITINERARY }
        shadowOf(Looper.getMainLooper()).idle()

        // The press was the panel's own: the activity does not ask for a second press to exit.
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { it.view?.findViewById<TextView>(R.id.txtMessage)?.text.toString() }
        assertFalse(toasts.contains(activity!!.get().getString(R.string.common_feedback_doubleTapToExit)))
    }

    /** Signed in, shows a Home-Work route in the itinerary panel and saves it under the given name. */
    private fun saveRouteFromThePanel(name: String): MapMainSlidingItineraryView {
        val itineraries = loadItineraries(Waypoint("Home", 45.75, 4.85), Waypoint("Work", 45.76, 4.86))
        activity = Robolectric.buildActivity(MainActivity_::class.java).setup()
        val fragment = activity!!.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
        val panel = fragment.viewSlidingItinerary
        SignedInUser.signIn(backend, panel.accountRepository)
        AppBusOtto.bus.post(ShowItinerariesEvent(itineraries, null))
        idleUntil { panel.itinerary != null }
        panel.btnAddFavorite.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edtInput)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { panel.savedItinerary != null }
        return panel
    }

    private fun loadItineraries(from: Waypoint, to: Waypoint): List<Itinerary> {
        val sdk = NornetorSdk("test-key", ExceptionHandler { }, { }, ClientOptions(source = "Android"))
        val request = ItineraryRequest.Builder()
            .waypoints(from, to)
            .transportModes(listOf(TransportMode.BIKE))
            .instructions(true)
            .geometry(true)
            .build()
        val done = CountDownLatch(1)
        var result: List<Itinerary> = emptyList()
        sdk.itineraryClient.loadItineraries(request, object : ItineraryListCallback {
            override fun success(result0: List<Itinerary>) {
                result = result0
                done.countDown()
            }

            override fun failure() {
                done.countDown()
            }
        })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertTrue(result.isNotEmpty())
        return result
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
