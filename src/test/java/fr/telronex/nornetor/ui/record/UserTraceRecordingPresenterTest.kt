/*
 * Drives the record screen's presenter against the app's recording service from the Hilt graph.
 * One test feeds fixes through the service's updateLocation and follows start, pause, resume and
 * stop, then checks the distance. The other signs in, grants location permissions and starts the
 * live tracker's foreground service. It then simulates GPS fixes and waits until the finished ride
 * is stored by the backend. Both tests use waitFor, because presenter state changes on other
 * threads and on the main looper.
 */
package fr.telronex.nornetor.ui.record

import android.Manifest
import android.location.Location
import android.location.LocationManager
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.App_HiltComponents
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.SignedInUser
import fr.nornetor.services.LiveTrackerService_
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.stubs.backend.StoredRows
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Manual ride recording: the record screen's presenter drives the app's recording
 * service, fed through its location callback, from start through pause and resume to stop.
 */
@RunWith(RobolectricTestRunner::class)
class UserTraceRecordingPresenterTest {

    @get:Rule
    val standIn = StandInBackend()

    @Test
    fun startPauseResumeStopFollowTheRecordingService() {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val service = graph.provideUserTraceRecordingServiceProvider.get() as UserTraceRecordingService
        // SupervisorJob keeps the scope alive if one child fails; the scope is cancelled at the
        // end so no collector outlives the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val presenter = UserTraceRecordingPresenter(scope, service, graph.provideAnalyticsServiceProvider.get() as AnalyticsTracker)
        // onAppear is called before start, as the screen would call it.
        presenter.onAppear()

        presenter.start()
        waitFor { presenter.state.value is RecordingState.Recording }
        // Fixes come one after another (a phone gives about one a second): each is stored before
        // the next arrives, so the next one measures its distance from it.
        service.updateLocation(fr.nornetor.core.engine.GeoPoint(45.0, 5.0), 4.0, 5.0, null)
        waitFor { (presenter.state.value as? RecordingState.Recording)?.lastKnownGeoPoint != null }
        service.updateLocation(fr.nornetor.core.engine.GeoPoint(45.0, 5.001), 4.0, 5.0, null)
        waitFor { (presenter.state.value as? RecordingState.Recording)?.lastKnownGeoPoint?.longitude == 5.001 }

        presenter.pause()
        waitFor { presenter.state.value is RecordingState.Paused }
        // Pausing shows the pause marker.
        assertTrue((presenter.state.value as RecordingState.Paused).showPauseMarker)
        presenter.resume()
        // After a resume the presenter is recording again and flags it as resumed.
        waitFor { (presenter.state.value as? RecordingState.Recording)?.isResumed == true }

        presenter.stop()
        waitFor { presenter.state.value is RecordingState.Stopped }
        // 0.001 degree of longitude at 45 degrees north is about 79 m.
        assertEquals(79.0, (presenter.state.value as RecordingState.Stopped).liveStats.distance, 1.0)
        // The stored trace holds 78 for the same 78.7 m, so its whole-metre distance drops the
        // fraction.
        assertEquals(78L, (presenter.state.value as RecordingState.Stopped).userTrace!!.distance)
        scope.cancel()
    }

    /**
     * Without the battery exemption (the phone's default), the live tracker's foreground service
     * starts with its notification; its fixes make a ride that reaches the web service.
     */
    @Test
    fun recordingWithoutBatteryExemptionShowsItsNotificationAndUploadsTheRide() {
        // Fine, coarse and background location are all granted so the live tracker can receive
        // fixes.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Signing in through the app's account repository makes the upload go to this user's rows.
        val user = SignedInUser.signIn(standIn.server, EntryPoints.get(app, App_HiltComponents.SingletonC::class.java).accountRepository)
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val presenter = UserTraceRecordingPresenter(scope, graph.provideUserTraceRecordingServiceProvider.get() as UserTraceRecordingService, graph.provideAnalyticsServiceProvider.get() as AnalyticsTracker)
        presenter.onAppear()
        presenter.start()
        waitFor { presenter.state.value is RecordingState.Recording }

        // The sequence takes started services one by one until the live tracker's intent. first()
        // throws if that intent never comes, because the sequence ends at null.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == LiveTrackerService_::class.java.name }
        // Robolectric creates the service and runs onStartCommand with the captured intent, flags
        // 0 and start id 1.
        val liveTracker = Robolectric.buildService(LiveTrackerService_::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(liveTracker).lastForegroundNotification)

        // Two GPS fixes 90 s and about 157 m apart, on both clocks a fix carries (the GPS request's
        // interval is measured on the elapsed-realtime one).
        val firstFixTime = System.currentTimeMillis() - 90_000
        for (i in 0..1) {
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // 0.002° of longitude at 45° north is about 157 m, and the fixes are 90 s apart on
                // the wall clock.
                latitude = 45.0; longitude = 5.0 + i * 0.002; accuracy = 5f; time = firstFixTime + i * 90_000
                // The elapsed-realtime stamps are 0 and 90 × 10⁹ ns, the same 90 s gap.
                elapsedRealtimeNanos = i * 90_000_000_000L
            })
            // Each fix must show in the state before the next is sent.
            waitFor { (presenter.state.value as? RecordingState.Recording)?.lastKnownGeoPoint?.longitude == 5.0 + i * 0.002 }
        }
        presenter.stop()
        // Stopping makes the app upload the ride, and the test waits for it to reach this user's
        // TRACES rows.
        waitFor { StoredRows.of(standIn.server, Table.TRACES, user.id.toLong()).isNotEmpty() }
        assertTrue(StoredRows.of(standIn.server, Table.TRACES, user.id.toLong()).single().get("distance").asLong > 0)
        scope.cancel()
    }

    /**
     * Polls the condition every 20 ms and runs the main looper's pending work between polls. The
     * test fails with "timed out" once 10 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
