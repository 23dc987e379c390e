package fr.telronex.nornetor.ui.record

import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Manual ride recording (job 21): the record screen's presenter drives the app's recording
 * service, fed through its location callback, from start through pause and resume to stop.
 */
@RunWith(RobolectricTestRunner::class)
class UserTraceRecordingPresenterTest {

    @Test
    fun startPauseResumeStopFollowTheRecordingService() {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
                as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        val service = graph.provideUserTraceRecordingServiceProvider.get() as UserTraceRecordingService
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val presenter = UserTraceRecordingPresenter(scope, service, graph.provideAnalyticsServiceProvider.get() as AnalyticsTracker)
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
        assertTrue((presenter.state.value as RecordingState.Paused).showPauseMarker)
        presenter.resume()
        waitFor { (presenter.state.value as? RecordingState.Recording)?.isResumed == true }

        presenter.stop()
        waitFor { presenter.state.value is RecordingState.Stopped }
        // 0.001 degree of longitude at 45 degrees north is about 79 m.
        assertEquals(79.0, (presenter.state.value as RecordingState.Stopped).liveStats.distance, 1.0)
        assertEquals(78L, (presenter.state.value as RecordingState.Stopped).userTrace!!.distance)
        scope.cancel()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
