package fr.nornetor.views

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.squareup.otto.Subscribe
import dagger.hilt.EntryPoints
import fr.nornetor.App_HiltComponents
import fr.nornetor.R
import fr.nornetor.SignedInUser
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment
import fr.nornetor.views.acounts.utils.AuthenticationMethod
import fr.nornetor.views.common.ui.ShowBottomSheetDialog
import fr.nornetor.views.community.ComposeCommunityFragment
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.events.ShowMessageInfoEvent
import fr.nornetor.views.explore.ComposeExploreFragment
import fr.nornetor.views.favorites.FavoritesFragment
import fr.nornetor.views.itinerary.ComposeItinerarySearchFragment
import fr.nornetor.views.map.MapMainFragment
import fr.nornetor.views.map.events.ShowRecordViewEvent
import fr.nornetor.views.navigation.ComposeNavigationFragment
import fr.nornetor.views.profile.ComposeProfileFragment
import fr.nornetor.views.profile.ui.FullUserTracesSendLogsDialog
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel
import fr.nornetor.views.record.ComposeRecordFragment
import fr.nornetor.views.reports.ReportCreationFragment
import fr.nornetor.views.settings.SettingsMainFragment
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant

/**
 * A link opened the way a phone opens it (MainActivity_ started with its VIEW
 * intent, onboarding done) puts its screen on top of the map, a signed-out user signs in first,
 * a link arriving while the app runs rebuilds the stack, and the bottom bar's tabs switch between
 * the main screens, the map tab leaving nothing above the map; the back key goes back one screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainActivityScreensTest {

    companion object {
        private val backend = BackendServer()
        private lateinit var restoreProxy: Runnable

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start(0)
            restoreProxy = SignedInUser.proxyTo(backend)
        }

        /** The proxy settings are process-wide: later test classes talk to their own servers. */
        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
            restoreProxy.run()
        }
    }

    private val graph = EntryPoints.get(RuntimeEnvironment.getApplication(), App_HiltComponents.SingletonC::class.java)
    private var controller: ActivityController<MainActivity_>? = null

    @Before
    fun onboardingDone() {
        graph.sharedPreferencesRepository.editBoolean("is_first_time_launch", false)
        graph.sharedPreferencesRepository.editBoolean("is_onboarding_already_displayed", true)
    }

    /** The bus is process-wide: a closed activity leaves it, so later tests' events reach only theirs. */
    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    private fun start(intent: Intent): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity_::class.java, intent).also { controller = it }.setup().get()
        settle()
        return activity
    }

    private fun open(link: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** Runs the main looper a while, so the screens' background loads answer. */
    private fun settle() {
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun assertOnTop(activity: MainActivity, screen: Class<out Fragment>) {
        val top = activity.supportFragmentManager.fragments.last()
        assertTrue("$top on top", screen.isInstance(top) && top.isResumed && top.view != null)
        assertTrue(activity.supportFragmentManager.fragments.first() is MapMainFragment)
    }

    private fun signIn() = SignedInUser.signIn(backend, graph.accountRepository)

    /** A ride of the web service and a trace uploaded by the signed-in user: ids the links name. */
    private fun ride() = backend.store().insert(Table.RIDES, JsonParser.parseString(
        """{"title": "Along the river", "distance": 12000, "pois": []}""").asJsonObject)

    private fun uploadedTrace(): Long {
        val connection = URL(backend.baseUrl() + "api/v2/user_traces").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", graph.accountRepository.authorizationToken)
        connection.outputStream.use {
            it.write("""{"start_datetime": "${Instant.now()}",
                "geometry": {"type": "LineString", "coordinates": [[4.83, 45.76], [4.85, 45.77]]}}""".toByteArray())
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["id"].asLong
    }

    @Test
    fun linksOpenTheirScreensOverTheMap() {
        signIn()
        val links = listOf(
            "https://nornetor.fr/user/preferences" to SettingsMainFragment::class.java,
            "https://nornetor.fr/favorites" to FavoritesFragment::class.java,
            "https://nornetor.fr/rides/${ride()}" to ComposeExploreFragment::class.java,
            "https://nornetor.fr/communities/invites/WELCOME" to ComposeCommunityFragment::class.java,
            "https://nornetor.fr/user/stats/${uploadedTrace()}" to ComposeProfileFragment::class.java,
            "https://nornetor.fr/reports/add" to ReportCreationFragment::class.java,
            "nornetor.record:RECORD" to ComposeRecordFragment::class.java,
        )
        for ((link, screen) in links) {
            assertOnTop(open(link), screen)
            closeActivity()
        }
    }

    /** The trace's start is named by reverse geocoding after a shop whose address holds a percent sign. */
    @Test
    fun aTraceStartingAtAnAddressWithAPercentSignOpensItsDetails() {
        signIn()
        backend.store().insert(Table.POIS, JsonParser.parseString(
            """{"title": "Bike shop", "address": "100% Velo, 3 Rue Neuve", "location": {"latitude": 45.76, "longitude": 4.83}}""").asJsonObject)
        assertOnTop(open("https://nornetor.fr/user/stats/${uploadedTrace()}"), ComposeProfileFragment::class.java)
    }

    @Test
    fun aSignedOutUserSignsInBeforeTheLinkedScreen() {
        val activity = open("https://nornetor.fr/user/preferences")
        assertOnTop(activity, MyAccountAuthenticationFragment::class.java)

        signIn()
        (activity.supportFragmentManager.fragments.last() as MyAccountAuthenticationFragment)
            .onUserAuthenticated(AuthenticationMethod.FACEBOOK)
        settle()

        assertOnTop(activity, SettingsMainFragment::class.java)
        assertTrue(activity.supportFragmentManager.fragments.none { it is MyAccountAuthenticationFragment })
    }

    /** The notification's "record screen" action (ShowRecordViewEvent) while signed out. */
    @Test
    fun theRecordScreenAskedForWhileSignedOutOpensOnceSignedIn() {
        val activity = Robolectric.buildActivity(MainActivity_::class.java).also { controller = it }.setup().get()
        AppBusOtto.bus.post(ShowRecordViewEvent())
        settle()
        assertOnTop(activity, MyAccountAuthenticationFragment::class.java)

        signIn()
        (activity.supportFragmentManager.fragments.last() as MyAccountAuthenticationFragment)
            .onUserAuthenticated(AuthenticationMethod.FACEBOOK)
        settle()

        assertOnTop(activity, ComposeRecordFragment::class.java)
    }

    @Test
    fun aLinkReceivedWhileRunningRebuildsTheStack() {
        signIn()
        val activity = open("https://nornetor.fr/reports/add")

        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://nornetor.fr/favorites")))
        settle()

        assertOnTop(activity, FavoritesFragment::class.java)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ReportCreationFragment })
    }

    @Test
    fun bottomBarTabsSwitchTheMainScreens() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val tabs = listOf(
            R.id.itmNavigationCommunity to ComposeCommunityFragment::class.java,
            R.id.itmNavigationStats to ComposeProfileFragment::class.java,
            R.id.itmNavigationTourism to ComposeExploreFragment::class.java,
            R.id.itmNavigationRecord to ComposeRecordFragment::class.java,
            R.id.itmNavigationMap to MapMainFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            activity.btvNavigationView.selectedItemId = tab
            settle()
            assertOnTop(activity, screen)
        }
    }

    private fun pressBack(activity: MainActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** A ride's details inside the Tourism tab: back goes to the tab's hub (its BackHandler), not to the map. */
    @Test
    fun backOnAScreenInsideATabGoesBackOneScreen() {
        signIn()
        val activity = open("https://nornetor.fr/rides/${ride()}")

        pressBack(activity)
        assertOnTop(activity, ComposeExploreFragment::class.java)
    }

    /**
     * A link to a trace that is not there (404) tells so and opens the trace list in its place:
     * back from the list leaves it, without coming back to the missing trace to be told again.
     */
    @Test
    fun backFromTheListAMissingTraceOpenedDoesNotReturnToIt() {
        signIn()
        val told = mutableListOf<Int>()
        val listener = object {
            @Subscribe
            fun on(event: ShowMessageInfoEvent) {
                told += event.message
            }
        }
        AppBusOtto.bus.register(listener)
        try {
            val activity = open("https://nornetor.fr/user/stats/999999")
            assertEquals(listOf(R.string.profile_user_trace_not_exist_error), told)
            pressBack(activity)
            assertEquals(listOf(R.string.profile_user_trace_not_exist_error), told)
        } finally {
            AppBusOtto.bus.unregister(listener)
        }
    }

    /** A screen closed by a late answer once the app is in the background and its state saved. */
    @Test
    fun aScreenClosedAfterTheStateIsSavedLeavesTheAppRunning() {
        signIn()
        open("https://nornetor.fr/favorites")
        controller!!.pause().stop().saveInstanceState(Bundle())

        AppBusOtto.bus.post(PopFragmentEvent())
    }

    /** A community screen opened by an invite link, rebuilt after a rotation, still has the link's code. */
    @Test
    fun aCommunityScreenRebuiltAfterARotationKeepsItsInviteCode() {
        signIn()
        open("https://nornetor.fr/communities/invites/WELCOME")
        val fragments = controller!!.recreate().get().supportFragmentManager.fragments
        assertEquals("WELCOME", fragments.filterIsInstance<ComposeCommunityFragment>().single().inviteCode)
    }

    /**
     * A rotation rebuilds the screens through their no-argument constructors: they keep what they
     * were opened with. The navigation screen is added without a view, as its sheet can't yet be
     * drawn before the navigation has started.
     */
    @Test
    fun screensRebuiltAfterARotationKeepTheirWaypointsAndItineraries() {
        val waypoints = listOf(Waypoint("Home", 45.76, 4.83), Waypoint("Work", 45.77, 4.85))
        val itineraries = listOf(Itinerary(id = "route", waypoints = waypoints.toMutableList()))
        val activity = Robolectric.buildActivity(MainActivity_::class.java).also { controller = it }.setup().get()
        AppBusOtto.bus.post(ShowFragmentEvent(ComposeItinerarySearchFragment(waypoints)))
        activity.supportFragmentManager.beginTransaction().add(ComposeNavigationFragment(itineraries), "navigation").commit()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = controller!!.recreate().get().supportFragmentManager.fragments
        assertEquals(waypoints, fragments.filterIsInstance<ComposeItinerarySearchFragment>().single().waypoints)
        assertEquals(itineraries, fragments.filterIsInstance<ComposeNavigationFragment>().single().itineraries)
    }

    /**
     * The splash screen's do-not-disturb mode, which holds back in-app messages, ends with the
     * splash's fade-out; an activity rebuilt after a rotation shows no splash, so it holds none.
     */
    @Test
    fun anActivityRebuiltAfterARotationHoldsNoSplashDoNotDisturb() {
        val activity = Robolectric.buildActivity(MainActivity_::class.java).also { controller = it }.setup().get()
        // What the end of the splash's fade-out does: Robolectric hands no splash to the app.
        activity.userInterruptionService.exitDoNotDisturbMode(DoNotDisturbSource.Splashscreen)

        val rebuilt = controller!!.recreate().get()
        settle()
        assertEquals(0, rebuilt.userInterruptionService.sourceCount)
    }

    /** A bottom sheet recomposed with a new dismiss action, as its parent does, calls that action on dismissal. */
    @Test
    fun aBottomSheetRecomposedWithANewDismissActionCallsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val visible = MutableStateFlow(true)
        val screen = mutableStateOf("first")
        var dismissedFrom: String? = null
        activity.setContent {
            val name = screen.value
            ShowBottomSheetDialog({ Text(name) }, visible, onDismiss = { dismissedFrom = name })
        }
        settle()
        screen.value = "second"
        Snapshot.sendApplyNotifications()
        settle()
        visible.value = false
        settle()
        assertEquals("second", dismissedFrom)
    }

    /** A bottom sheet shown while its composable leaves the composition closes with it. */
    @Test
    fun aBottomSheetLeavingTheCompositionCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val visible = MutableStateFlow(true)
        val composed = mutableStateOf(true)
        activity.setContent { if (composed.value) ShowBottomSheetDialog({ Text("sheet") }, visible, onDismiss = {}) }
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        composed.value = false
        Snapshot.sendApplyNotifications()
        settle()
        assertFalse(sheet.isShowing)
    }

    /** The not-recorded trip form, drawn with the main activity's view model, opens with no picker shown. */
    @Test
    fun theNotRecordedTripFormOpensWithNoPickerShown() {
        val main = Robolectric.buildActivity(MainActivity_::class.java).also { controller = it }.setup().get()
        val viewModel = ViewModelProvider(main)[ProfileTracesViewModel::class.java]
        val before = ShadowDialog.getShownDialogs().filter { it.isShowing }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { FullUserTracesSendLogsDialog(viewModel, {}, {}, {}) }
        Snapshot.sendApplyNotifications()
        settle()
        assertEquals(before, ShadowDialog.getShownDialogs().filter { it.isShowing })
    }
}
