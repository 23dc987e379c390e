/*
 * Runs the report upload path against a BackendServer the test starts. Before each test it points
 * the signed-in user at that server, registers an account over HTTP and stores the returned
 * authorization token. After each test it stops the server and undoes the redirect. save calls
 * ReportManager.saveReport and pumps the main looper until the upload work finishes. Tests then
 * assert SUCCEEDED or FAILED and read what stayed pending locally or what the server received.
 */
package fr.nornetor.core.reports.repositories

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.WorkInfo
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.App_HiltComponents
import fr.nornetor.SignedInUser
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportStatus
import fr.nornetor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * Hazard reports: a report is saved as the creation screen saves it; it is kept locally
 * and UploadReportsWorker sends it to the web service (the stand-in backend), or keeps it while
 * offline. A bulk save of reports tells its listener once they are stored. Reports near a route
 * are asked of it with the route's geometry.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleReportRepositoryUploadTest {

    private val backend = BackendServer()
    /**
     * Undo action returned by proxyTo; it runs in stopBackend.
     */
    private lateinit var restoreProxy: Runnable
    /**
     * Casts the application's Hilt component to SingletonC to reach its repository, manager and
     * client accessors.
     */
    private val component by lazy {
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>)
            .generatedComponent() as App_HiltComponents.SingletonC
    }

    @Before
    fun signUp() {
        backend.start(0)
        restoreProxy = SignedInUser.proxyTo(backend)
        val connection = URL(backend.baseUrl() + "api/v1/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email": "rider@example.org", "password": "secret"}""".toByteArray()) }
        // Register must answer 201, and the Authorization header of that answer becomes the
        // account's stored token.
        assertEquals(201, connection.responseCode)
        component.getAccountRepository().saveAuthorizationToken(connection.getHeaderField("Authorization"))
    }

    @After
    fun stopBackend() {
        backend.stop()
        restoreProxy.run()
    }

    @Test
    fun aSavedReportIsUploadedAndNoLongerPending() {
        val state = save(report("Pothole"))

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertTrue(component.getReportRepository().allNotSynced().isEmpty())
        // Reads the reports the server holds; single() fails unless exactly one arrived.
        val sent = JsonParser.parseString(URL(backend.baseUrl() + "api/v2/reports").readText()).asJsonArray
        assertEquals("Pothole", sent.single().asJsonObject.get("description").asString)
    }

    @Test
    fun aReportSavedWhileAnUploadIsQueuedIsUploadedToo() {
        // An upload is queued first with nothing pending, and the report saved after it must still
        // end up uploaded.
        component.getReportManager().sync()

        val state = save(report("Fallen tree"))

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertTrue(component.getReportRepository().allNotSynced().isEmpty())
    }

    @Test
    fun offlineTheUploadFailsAndTheReportStaysPending() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, the device looks offline to the upload work.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val state = save(report("Broken glass"))

        assertEquals(WorkInfo.State.FAILED, state)
        // The report is still the only pending entry, with its description intact.
        assertEquals("Broken glass", component.getReportRepository().allNotSynced().single().description)
    }

    @Test
    fun theBulkSaveTellsItsListenerOnceTheReportsAreStored() {
        val local = component.getReportRepository()
        // The value -1 tells a listener that never ran apart from one that counted 0 reports.
        var stored = -1

        // The listener reads the pending reports itself, so a count of 1 means the report was
        // stored by the time it was called.
        local.save(listOf(report("Pothole")), RepositoryTransactionListener { stored = local.allNotSynced().size })

        assertEquals(1, stored)
    }

    @Test
    fun aReportAtTheTurnOfARouteIsFoundNearIt() {
        // One report type, and one report placed on the route's middle vertex, where the route
        // turns from east to north.
        backend.store().insertAll("""{"REPORT_TYPES": [{"id": 1, "code": "ROADWORK"}],
            "REPORTS": [{"type": "1", "geo_point": "45.75,4.85"}]}""")
        val route = listOf(GeoPoint(45.75, 4.84), GeoPoint(45.75, 4.85), GeoPoint(45.76, 4.85))

        assertEquals(1, component.getReportClient().nearGeometry(route).size)
    }

    /** A report as ReportCreationFragmentViewModel builds it, without photo. */
    private fun report(description: String) = Report(
        latitude = 45.75,
        longitude = 4.85,
        reportTypeId = 1,
        description = description,
        localId = UUID.randomUUID().toString(),
        status = ReportStatus.TO_SYNC,
        geoPoint = GeoPoint(45.75, 4.85)
    )

    /** Saves through the repository and runs until the upload work has ended. */
    private fun save(report: Report): WorkInfo.State {
        val work = runBlocking { component.getReportManager().saveReport(report) }
        var state: WorkInfo.State? = null
        // Only finished states (succeeded, failed or cancelled) are kept, so enqueued or running
        // updates do not end the loop.
        work.observeForever { if (it != null && it.state.isFinished) state = it.state }
        val deadline = System.currentTimeMillis() + 20_000
        while (state == null) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // Advances the main looper by 100 ms so LiveData updates posted there are delivered.
            // It then sleeps briefly so worker threads can progress, and the 20 s deadline bounds
            // the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return state!!
    }
}
