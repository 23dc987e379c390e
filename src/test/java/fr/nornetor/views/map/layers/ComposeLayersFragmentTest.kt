package fr.nornetor.views.map.layers

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.R
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.map.MapTheme
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.layers.viewmodels.LayerType
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Map layers and POI filter: the map's layers button opens the layers screen, which
 * first carries the legacy "useful" POI toggle over to the three categories that replaced it; a
 * category switched off and a theme chosen there reach the map through the activity's view models,
 * which store them where the map's overlays read them. The map's POI markers are read from the
 * local store for the categories switched on there.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeLayersFragmentTest {

    private var controller: ActivityController<MainActivity_>? = null

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun layersButtonOpensTheLayersScreenWhoseChoicesReachTheMap() {
        val prefs = EntryPoints.get(RuntimeEnvironment.getApplication(),
            UserPlaceMapboxMapViewRenderer.UserPlaceMapboxMapViewRendererEntryPoint::class.java).getSharedPreferencesRepository()
        prefs.editBoolean("show_USEFUL", true)
        val activity = Robolectric.buildActivity(MainActivity_::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.imgLayers)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is ComposeLayersFragment })
        assertTrue(prefs.getBoolean("show_DRINKING_WATER"))
        assertTrue(prefs.getBoolean("show_TOILETS"))
        assertTrue(prefs.getBoolean("show_PICNIC"))
        assertFalse(prefs.contains("show_USEFUL"))

        ViewModelProvider(activity)[PoiCategoryViewModel::class.java].setDisplay("TOILETS", false, LayerType.POI)
        ViewModelProvider(activity)[MapThemeViewModel::class.java].setTheme(MapTheme.NIGHT)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.getBoolean("show_TOILETS"))
        assertEquals(MapTheme.NIGHT, MapTheme.getValueOf(prefs.getString("map_theme")))
    }

    @Test
    fun theMapReadsThePoisOfTheCategoriesSwitchedOn() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val database = (graph.provideCachedRoomDatabaseProvider.get() as CachedRoomDatabase).openHelper.writableDatabase
        for ((poiId, code) in listOf(900001L to Code.TOILETS, 900002L to Code.MUSEUM)) {
            database.execSQL("INSERT INTO Poi (id, latitude, longitude) VALUES (?, ?, ?)", arrayOf<Any>(poiId, 45.75, 4.85))
            database.execSQL("INSERT INTO PoiCategoryComposition (poiId, poiCategoryId) VALUES (?, ?)",
                arrayOf<Any>(poiId, graph.poiCategoryRepository().getFromCode(code)!!.id))
        }
        graph.sharedPreferencesRepository.editBoolean("show_TOILETS", true)
        graph.sharedPreferencesRepository.editBoolean("show_TO_DO_TO_SEE", false)

        val shown = runBlocking { graph.poiRepository().inBounds(Bounds(GeoPoint(45.75, 4.85), 1000)) }
        assertEquals(listOf(900001L), shown.map { it.id })
    }
}
