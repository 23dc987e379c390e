package fr.nornetor.views.map.layers

import android.os.Looper
import android.view.View
import dagger.hilt.EntryPoints
import fr.nornetor.R
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 11 (map layers and POI filter): the map's layers button opens the layers screen, which
 * first carries the legacy "useful" POI toggle over to the three categories that replaced it.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeLayersFragmentTest {

    @Test
    fun layersButtonOpensTheLayersScreenWithTheUsefulToggleMigrated() {
        val prefs = EntryPoints.get(RuntimeEnvironment.getApplication(),
            UserPlaceMapboxMapViewRenderer.UserPlaceMapboxMapViewRendererEntryPoint::class.java).getSharedPreferencesRepository()
        prefs.editBoolean("show_USEFUL", true)
        val activity = Robolectric.buildActivity(MainActivity_::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.imgLayers)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is ComposeLayersFragment })
        assertTrue(prefs.getBoolean("show_DRINKING_WATER"))
        assertTrue(prefs.getBoolean("show_TOILETS"))
        assertTrue(prefs.getBoolean("show_PICNIC"))
        assertFalse(prefs.contains("show_USEFUL"))
    }
}
