/*
 * Runs the trace upload worker end to end against a BackendServer that SignedInUser.proxyTo is
 * pointed at. Each test either signs in or not, keeps a three-point ride through the app's local
 * trace data source with keepRide, and calls UploadUserTracesWorker.doWork directly. It then
 * checks needSync on the device and the TRACES rows the backend stored for the user. @Before must
 * start the backend, set the proxy and enable the repository before anything else; @After stops
 * the backend and then runs the Runnable that proxyTo returned. A third test checks that both
 * UserTraceContract declarations send the GPX file-name call as HEAD.
 */
package fr.nornetor.core.usertraces.workers

import androidx.work.ListenableWorker
import dagger.hilt.EntryPoints
import fr.nornetor.App_HiltComponents
import fr.nornetor.SignedInUser
import fr.nornetor.core.common.IdList
import fr.nornetor.core.geolocation.history.LocationEvent
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.usertraces.repositories.datasources.remote.UserTraceContract
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.stubs.backend.StoredRows
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * A ride kept on the device is uploaded by the worker for the signed-in user and leaves
 * the pending list; a ride kept while nobody is signed in stays pending and is uploaded once the
 * user signs in.
 */
@RunWith(RobolectricTestRunner::class)
class UploadUserTracesWorkerTest {

    private val backend = BackendServer()
    private lateinit var restoreProxy: Runnable
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Hilt singleton entry point, through which the test reaches the repositories and data
     * sources it saves to and checks.
     */
    private val graph = EntryPoints.get(app, App_HiltComponents.SingletonC::class.java)

    @Before
    fun startBackend() {
        backend.start(0)
        // proxyTo returns the action that undoes it, kept so @After can run it.
        restoreProxy = SignedInUser.proxyTo(backend)
        graph.getUserTraceRepository().enable()
    }

    @After
    fun stopBackend() {
        backend.stop()
        restoreProxy.run()
    }

    /** Keeps a ride as the recorder does: a trace built from its location events. */
    private fun keepRide() = runBlocking {
        // Worked example: start is now minus 10 minutes, and events at i = 0, 1, 2 fall 0, 4 and 8
        // minutes later, so at -10, -6 and -2 minutes. Coordinates go from 48.85/2.35 to
        // 48.87/2.37 in 0.01 steps, all under session-1, the trace's own id.
        val start = DateTime.now().minusMinutes(10)
        val events = (0..2).map { i ->
            LocationEvent(created = start.plusMinutes(4 * i), sessionId = "session-1",
                latitude = 48.85 + i * 0.01, longitude = 2.35 + i * 0.01, accuracy = 5.0, locationProviderSpeed = 4.0)
        }
        val trace = UserTrace("session-1", events, UserTraceRecordSource.MANUAL)
        // Saved with an empty IdList. The needSync check right after is the precondition every
        // test relies on, so a save that leaves nothing pending fails here rather than in the
        // worker assertions.
        graph.localUserTraceDataSource.save(listOf(trace), IdList())
        assertTrue(graph.localUserTraceDataSource.needSync())
    }

    @Test
    fun pendingRideIsUploadedAndLeavesThePendingList() {
        val user = SignedInUser.signIn(backend, graph.accountRepository)
        keepRide()

        // doWork is a plain call on the test thread, so the upload is over when it returns and the
        // checks need no waiting.
        val result = UploadUserTracesWorker(app, SignedInUser.workerParameters(0)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertFalse(graph.localUserTraceDataSource.needSync())
        // Exactly one TRACES row under the user's numeric id: the ride is sent once, and for the
        // signed-in user.
        assertEquals(1, StoredRows.of(backend, Table.TRACES, user.id.toLong()).size)
    }

    @Test
    fun rideKeptWithoutSignedInUserIsUploadedAfterSignIn() {
        keepRide()

        // With nobody signed in, the worker still reports success, so WorkManager would not retry
        // it, yet the ride stays pending for a later run.
        val result = UploadUserTracesWorker(app, SignedInUser.workerParameters(0)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(graph.localUserTraceDataSource.needSync())

        val user = SignedInUser.signIn(backend, graph.accountRepository)
        // A second run after sign-in uploads the ride that was left pending.
        UploadUserTracesWorker(app, SignedInUser.workerParameters(0)).doWork()

        assertFalse(graph.localUserTraceDataSource.needSync())
        assertEquals(1, StoredRows.of(backend, Table.TRACES, user.id.toLong()).size)
    }

    @Test
    fun rideGpxFileNameIsAskedWithHeadRequest() {
        val user = SignedInUser.signIn(backend, graph.accountRepository)
        // No converter factory is added, because the test reads only the raw HTTP request, never a
        // body.
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).build()

        val response = retrofit.create(UserTraceContract::class.java)
            .getUserTraceGpxFileName(user.id, 1, "application/gpx+xml").execute()
        val twinResponse = retrofit.create(fr.nornetor.core.usertraces.webservices.UserTraceContract::class.java)
            .getUserTraceGpxFileName(user.id, 1, "application/gpx+xml").execute()

        // response.raw().request is the OkHttp request actually sent, so its method shows which
        // verb each contract's annotation produced.
        assertEquals("HEAD", response.raw().request.method)
        assertEquals("HEAD", twinResponse.raw().request.method)
    }
}
