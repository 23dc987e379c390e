/*
 * Drives automatic ride detection through Android's broadcast path. Tests build the intents Play
 * services would send, with results marshalled to parcel bytes or serialized as extras, and
 * deliver them with sendBroadcast plus an idle of the main looper. They then poll the
 * ActivityRecognitionService and UserTraceRecordingService from the Hilt singleton component.
 * setUp first advances the main looper's clock ten minutes, so event times counted back from
 * elapsed realtime stay positive. Other tests drive the Quick Settings tile service, a boot
 * broadcast with the detection option saved on, and the record screen's button presenter, whose
 * coroutines run in a scope the test cancels at the end.
 */
package fr.nornetor.receivers

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.service.quicksettings.Tile
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import dagger.hilt.internal.GeneratedComponentManager
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.services.ActivityRecognitionQuickSettingsService
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionState
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.userTraceRecording.RecordingType
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.ui.record.ActivityRecognitionButtonPresenter
import fr.telronex.nornetor.ui.record.ActivityRecognitionButtonState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.gms.location.Geofence as PlayGeofence

/**
 * Play services' bike transitions reach the app's receiver as Android delivers them; an
 * ENTER starts an automatic recording, an EXIT pauses it and three minutes later stops it. A
 * transition reported too late, or a most probable activity other than cycling, starts nothing;
 * leaving the home geofence keeps its centre as a known place where a ride may have begun; the
 * Quick Settings tile switches detection; after boot, detection the user turned on restarts, and
 * without permissions the record screen's button names them.
 */
@RunWith(RobolectricTestRunner::class)
class AutomaticRideDetectionTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var detection: ActivityRecognitionService
    private lateinit var recording: UserTraceRecordingService
    private lateinit var graph: DaggerApp_HiltComponents_SingletonC.SingletonCImpl

    @Before
    fun setUp() {
        // The application is the Hilt-generated one, so its component is cast to the generated
        // implementation to reach the provider fields.
        graph = (app as GeneratedComponentManager<*>).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        detection = graph.provideActivityRecognitionServiceProvider.get() as ActivityRecognitionService
        recording = graph.provideUserTraceRecordingServiceProvider.get() as UserTraceRecordingService
        // The phone has been on for a while: transition times are counted back from now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
    }

    @Test
    fun bikeEnterStartsAnAutomaticRideAndExitStopsItThreeMinutesLater() {
        // This ENTER is 5 s old, recent enough to count, unlike the 200 s one in
        // lateTransitionsAndOtherActivitiesStartNothing.
        deliver(bikeTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER, secondsAgo = 5))
        // Recording and detection state change asynchronously after delivery, so both are polled
        // for.
        waitFor { recording.isRunning && detection.isCycling }
        assertEquals(RecordingType.ActivityRecognition, recording.currentRecordingTypeState.value)

        // The EXIT pauses detection while the recording keeps running.
        deliver(bikeTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT, secondsAgo = 5))
        waitFor { detection.state.value is ActivityRecognitionState.Paused }
        assertTrue(recording.isRunning)

        // Moving the main looper clock forward three minutes lets the delayed stop run, after
        // which recording and detection both settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        waitFor { recording.isStopped && detection.state.value == ActivityRecognitionState.Idle }
    }

    @Test
    fun lateTransitionsAndOtherActivitiesStartNothing() {
        // Worked example: 200 s back is 200_000_000_000 ns. After setUp's 10 minute idle, elapsed
        // realtime is at least 600 s, so the event time stays positive and only its age should
        // keep the ride from starting.
        deliver(bikeTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER, secondsAgo = 200))
        val still = Intent(app, ActivityRecognitionMostProbableTypeReceiver::class.java)
        // STILL at confidence 90 is the most probable activity, stamped with wall-clock time and
        // elapsed realtime.
        val result = ActivityRecognitionResult(DetectedActivity(DetectedActivity.STILL, 90), System.currentTimeMillis(), SystemClock.elapsedRealtime())
        // The ActivityRecognitionResult goes in as a SafeParcelable intent extra rather than
        // through marshall, unlike the transition result.
        SafeParcelableSerializer.serializeToIntentExtra(result, still, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")
        deliver(still)
        // Nothing should happen, so there is no state to poll for. A fixed half-second pause gives
        // background work time, and the idle then runs whatever it posted before absence is
        // asserted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(recording.isStopped)
        // Not started, or switched off (Disabled) once the app start's delayed monitoring has run.
        assertTrue(detection.state.value is ActivityRecognitionState.NotRunning)
    }

    @Test
    fun leavingHomeKeepsItsCentreAsAKnownPlace() {
        val home = GeoPoint(latitude = 45.18562, longitude = 5.73115)
        // The Play geofence's request id is taken from the app's own Geofence for the home point,
        // so the exit names that region.
        val region = Geofence(Geofence.Type.Home, Clock.System.now(), home, 50).regionId
        // The exit intent carries the transition type and a list of marshalled Play geofences
        // under location services' extra keys.
        val exit = Intent(app, GeofenceReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", PlayGeofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(marshall(
                PlayGeofence.Builder().setRequestId(region).setCircularRegion(home.latitude, home.longitude, 50f)
                    .setExpirationDuration(PlayGeofence.NEVER_EXPIRE).setTransitionTypes(PlayGeofence.GEOFENCE_TRANSITION_EXIT).build() as Parcelable)))
        deliver(exit)

        val repository = graph.provideLastKnownLocationRepositoryProvider.get() as LastKnownLocationRepository
        // nearby lies 0.0009° of latitude north of home, about 100 m, twice the 50 m radius, yet
        // the lookup must still find the kept centre.
        val nearby = GeoPoint(latitude = 45.18652, longitude = 5.73115)
        waitFor { runBlocking { repository.getMostRecentNearby(nearby) }.isNotEmpty() }
        // single() also fails if more than one place was kept.
        val kept = runBlocking { repository.getMostRecentNearby(nearby) }.single()
        assertEquals(LastKnownLocation.Source.Geofence, kept.source)
        // Latitude is compared within 1e-6 degrees rather than exactly.
        assertEquals(home.latitude, kept.geoPoint.latitude, 1e-6)
    }

    @Test
    fun quickSettingsTileSwitchesDetectionAndShowsIt() {
        val tile = Robolectric.buildService(ActivityRecognitionQuickSettingsService::class.java).create().get()
        // The starting state is read first, so the test holds either way. For example, if
        // detection was off, one click turns it on and the tile shows STATE_ACTIVE.
        val wasEnabled = detection.isEnabled()

        tile.onClick()
        // Called after onClick so that the tile state read below reflects the switched detection.
        tile.onStartListening()

        assertEquals(!wasEnabled, detection.isEnabled())
        assertEquals(if (wasEnabled) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE, tile.qsTile.state)
    }

    @Test
    fun afterBootDetectionTheUserTurnedOnRestartsOrSaysWhatIsMissing() {
        val options = graph.provideUserOptionsManagerProvider.get() as UserOptionsRepository
        // apply sets activityDetection on the current options object, and that same object is
        // saved.
        options.saveUserOptions(options.userOptions.apply { activityDetection = true })

        // The boot intent names no component, so it reaches the receivers registered for
        // ACTION_BOOT_COMPLETED.
        deliver(Intent(Intent.ACTION_BOOT_COMPLETED))

        // A fresh phone under test has granted no location permission yet.
        waitFor { detection.state.value == ActivityRecognitionState.NotRunning(ActivityRecognitionState.NotRunning.Reason.MissingPermission) }

        // The record screen's button then lists what is missing instead of offering to switch on.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // Built by hand with the scope above. Unconfined runs its coroutines on the calling thread
        // until they first suspend, and SupervisorJob keeps one failing child from cancelling the
        // rest.
        val button = ActivityRecognitionButtonPresenter(scope, detection,
            graph.providePermissionServiceProvider.get() as PermissionService,
            graph.provideUserSettingsRepositoryProvider.get() as UserSettingsRepository)
        button.onAppear()
        waitFor { button.state.value is ActivityRecognitionButtonState.MissingPermissions }
        // FineLocation must be among the permissions the button names.
        assertTrue(Permission.FineLocation in (button.state.value as ActivityRecognitionButtonState.MissingPermissions).missingPermissions)
        // Cancelling stops the presenter's coroutines so they don't outlive the test.
        scope.cancel()
    }

    /** What Play services puts in the broadcast: the result as parcel bytes. */
    private fun bikeTransition(type: Int, secondsAgo: Long): Intent {
        // ActivityTransitionEvent takes elapsed realtime in nanoseconds; multiplying by
        // 1_000_000_000 converts seconds, so 5 s becomes 5_000_000_000 ns.
        val event = ActivityTransitionEvent(DetectedActivity.ON_BICYCLE, type, SystemClock.elapsedRealtimeNanos() - secondsAgo * 1_000_000_000)
        // The intent names the receiver class explicitly and carries the result as marshalled
        // parcel bytes under Play services' extra key.
        return Intent(app, ActivityRecognitionStartStopBikeReceiver::class.java)
            .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", marshall(ActivityTransitionResult(listOf(event))))
    }

    private fun marshall(parcelable: Parcelable): ByteArray {
        // Parcel.obtain takes a pooled parcel, which is recycled only after marshall has copied
        // its bytes out; those bytes are then returned.
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }

    private fun deliver(intent: Intent) {
        app.sendBroadcast(intent)
        // Idling the main looper runs the receivers' onReceive before deliver returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Checks the condition first, then sleeps 20 ms and idles the main looper each round;
        // after 10 s it fails with "timed out". The sleep lets background threads progress, and
        // the idle runs what they posted.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
