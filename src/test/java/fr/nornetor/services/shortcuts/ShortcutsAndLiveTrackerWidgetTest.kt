/*
 * Checks the idle state of the launcher shortcuts, the start-recording shortcut activity and the
 * live-tracker widget, all under Robolectric. Shortcuts come from NativeShortcutManager, reading a
 * home place saved through the Hilt graph's repository. The activity and widget are driven through
 * Robolectric shadows of the permission, power, location, dialog and widget managers.
 */
package fr.nornetor.services.shortcuts

import android.Manifest
import android.appwidget.AppWidgetManager
import android.location.LocationManager
import android.net.Uri
import android.os.PowerManager
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import dagger.hilt.EntryPoints
import fr.nornetor.App_HiltComponents
import fr.nornetor.R
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.UserPlaceType
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager
import fr.nornetor.widgets.LiveTrackerWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * While nothing records, the launcher shortcuts offer to start recording and to open
 * home; the live-tracker widget shows the record button with the app's name.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutsAndLiveTrackerWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * An entry point to the app's singleton Hilt component, used to reach the user place
     * repository.
     */
    private val graph = EntryPoints.get(app, App_HiltComponents.SingletonC::class.java)

    @Test
    fun idleShortcutsOfferStartRecordingAndHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Saves a HOME place so that a home shortcut can appear.
        graph.userPlaceRepository.save(UserPlace(1L, 48.85, 2.35, "Home", "1 rue A", UserPlaceType.HOME))

        NativeShortcutManager(app).updateShortcuts()

        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app)
        // Exactly two shortcuts: start recording first, home second.
        assertEquals(2, shortcuts.size)
        assertEquals(ShortcutActionStartLiveTrackerActivity::class.java.name, shortcuts[0].intent.component!!.className)
        // The home shortcut opens through a custom-scheme link rather than an explicit component.
        assertEquals(Uri.parse("nornetor.favorite.home:HOME"), shortcuts[1].intent.data)
    }

    @Test
    fun startShortcutWithGpsOffAsksToEnableIt() {
        // Grants location permissions and a battery-optimization exemption, leaving only GPS
        // disabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        Robolectric.buildActivity(ShortcutActionStartLiveTrackerActivity::class.java).setup()

        // The `!!` fails if the latest dialog has no standard message view.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(R.string.device_gps_alert_unavailable_description), message.text.toString())
    }

    @Test
    fun idleWidgetShowsRecordButtonWithAppName() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget binds a new widget id to the provider with this layout; getViewFor then
        // gives the view for that id.
        val widgetId = widgets.createWidget(LiveTrackerWidgetProvider::class.java, R.layout.live_tracker_shortcut_widget)

        val label = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.txtLiveTracker)!!
        assertEquals(AppUtils.getAppName(app), label.text.toString())
    }
}
