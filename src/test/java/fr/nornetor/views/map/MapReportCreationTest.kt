/*
 * Drives report creation from the map to the backend, with a BackendServer that this class starts
 * and stops itself instead of through a rule. Setup starts the server and points the app's traffic
 * at it through SignedInUser.proxyTo; teardown destroys the activity, stops the server and then
 * runs the Runnable proxyTo returned. The test seeds one report type, waits for the report manager
 * to load the types, picks the type from the map's report view, fills and sends the creation
 * screen, and polls the backend's REPORTS rows and then the fragment's removal. Its idleUntil
 * moves the looper clock forward on each pass, so delayed tasks run too.
 */
package fr.nornetor.views.map

import android.os.Looper
import android.widget.EditText
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.App_HiltComponents
import fr.nornetor.R
import fr.nornetor.SignedInUser
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.stubs.backend.StoredRows
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.reports.ReportCreationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Hazard reports: a report type picked from the map's report button opens the report
 * creation screen (ReportCreationFragment.newInstance); the description sent from it reaches the
 * web service (the stand-in backend) through the upload work, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MapReportCreationTest {

    private val backend = BackendServer()
    /**
     * Returned by proxyTo and run last in teardown, after the server has stopped.
     */
    private lateinit var restoreProxy: Runnable
    private var activity: ActivityController<MainActivity_>? = null

    @Before
    fun startBackend() {
        backend.start(0)
        restoreProxy = SignedInUser.proxyTo(backend)
    }

    @After
    fun stopBackend() {
        activity?.pause()?.stop()?.destroy()
        backend.stop()
        restoreProxy.run()
    }

    @Test
    fun aReportTypePickedOnTheMapOpensTheCreationScreenWhoseReportReachesTheWebService() {
        // need_description is true and need_photo false, so a description alone is enough to send
        // the report.
        backend.store().insert(Table.REPORT_TYPES, JsonParser.parseString(
            """{"code": "POTHOLE", "title": "Pothole", "need_photo": false, "need_description": true}"""
        ).asJsonObject)
        val controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
        activity = controller
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller.get().getFragmentOfType(MapMainFragment::class.java) as MapMainFragment
        val user = SignedInUser.signIn(backend, fragment.viewMapReports.accountRepository)
        var typesLoaded = false
        // The singleton component is taken straight from the application to reach the report
        // manager.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as App_HiltComponents.SingletonC
        // The types are loaded from the backend before the pick, since the pick names the type
        // only by its code.
        component.getReportManager().refresh { typesLoaded = true }
        idleUntil { typesLoaded }

        fragment.viewMapReports.onReportTypeSelected("POTHOLE")
        // Waits until the creation fragment exists and has a view, because the view is read right
        // after.
        idleUntil { controller.get().getFragmentOfType(ReportCreationFragment::class.java)?.view != null }
        val screen = controller.get().getFragmentOfType(ReportCreationFragment::class.java) as ReportCreationFragment
        assertEquals("POTHOLE", screen.reportType!!.code)
        screen.requireView().findViewById<EditText>(R.id.edtDescription)!!.setText("Deep hole on the cycle lane")
        screen.requireView().findViewById<android.view.View>(R.id.btnSend)!!.performClick()

        // The report is sent by background upload work, so the stored rows are polled; single()
        // then confirms exactly one report for this user.
        idleUntil { StoredRows.of(backend, Table.REPORTS, user.id.toLong()).isNotEmpty() }
        assertEquals("Deep hole on the cycle lane", StoredRows.of(backend, Table.REPORTS, user.id.toLong()).single().get("description").asString)
        // The screen closing is checked only after the report has reached the backend.
        idleUntil { controller.get().getFragmentOfType(ReportCreationFragment::class.java) == null }
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // idleFor advances the looper clock by 100 ms, so delayed main-thread tasks come due,
            // which a plain idle would leave pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
