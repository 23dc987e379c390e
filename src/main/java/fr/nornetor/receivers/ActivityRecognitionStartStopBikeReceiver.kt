/*
 * Receives activity transition broadcasts and turns the newest transition for the tracked activity
 * type into an Enter or Exit update for ActivityRecognitionService. onReceive follows the same
 * sequence as the most-probable receiver: take a partial wake lock, fetch services from the Hilt
 * entry point, extract the result with a fallback to the raw extra, act on it, then release the
 * lock in finally. Unlike that receiver, it does not unregister updates here. Transition types
 * other than enter or exit are only written to the event log.
 */
package fr.nornetor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.SystemClock

import com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER
import com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT
import com.google.android.gms.location.ActivityTransitionResult

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.base.BaseApplication
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionActivity
import fr.telronex.nornetor.data.activityRecognition.ActivityTransition
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.eventLogs.EventLog

import kotlinx.datetime.Clock

/**
 * This class is not Hilt-injected, so its dependencies come from the nested entry point on each
 * broadcast.
 */
open class ActivityRecognitionStartStopBikeReceiver : BroadcastReceiver() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActivityRecognitionStartStopBikeReceiverEntryPoint {
        fun getActivityRecognitionService(): ActivityRecognitionService

        fun getAndroidNativeActivityRecognitionService(): AndroidNativeActivityRecognitionService
    }

    /**
     * Both fields are assigned at the start of every onReceive, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityRecognitionService: ActivityRecognitionService
    lateinit var androidNativeActivityRecognitionService: AndroidNativeActivityRecognitionService

    override fun onReceive(context: Context, intent: Intent) {
        // The outer catch covers failures in getting the power service or in creating and
        // acquiring the wake lock, before the inner finally is in place.
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ActivityRecognitionStartStopBikeReceiver::class.java.name + "WakeLock")
            // The CPU stays awake until the finally below releases the lock.
            wl.acquire()

            try {
                val hiltEntryPoint = EntryPoints.get(
                    BaseApplication.getAppContext(),
                    ActivityRecognitionStartStopBikeReceiverEntryPoint::class.java
                )
                activityRecognitionService = hiltEntryPoint.getActivityRecognitionService()
                androidNativeActivityRecognitionService = hiltEntryPoint.getAndroidNativeActivityRecognitionService()

                // An intent without a transition result falls through and does nothing.
                if (ActivityTransitionResult.hasResult(intent)) {
                    val result = try {
                        // A RuntimeException is reported and the fallback below is tried. A second
                        // failure yields null, which the else branch reports.
                        ActivityTransitionResult.extractResult(intent)
                    } catch (e: RuntimeException) {
                        ExceptionsHandler.handle(e)
                        // Fall back to reading the raw extra directly
                        try {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<ActivityTransitionResult>(
                                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT"
                            )
                        } catch (e: Exception) {
                            ExceptionsHandler.handle(e)
                            null
                        }
                    }

                    if (result != null) {
                        // Only the last event in the batch is used, and earlier events delivered
                        // together are dropped. An empty list leaves lastEvent null, so nothing
                        // happens.
                        val lastEvent = if (result.transitionEvents.isNotEmpty())
                            result.transitionEvents[result.transitionEvents.size - 1] else null
                        if (lastEvent != null) {
                            // Events for any other activity type are ignored without logging.
                            if (lastEvent.activityType == androidNativeActivityRecognitionService.activityType) {

                                when (lastEvent.transitionType) {
                                    ACTIVITY_TRANSITION_ENTER -> {
                                        // The second argument is the event's age, not its
                                        // timestamp, because both values are on the
                                        // elapsed-realtime clock. For example, with now at
                                        // 5_000_000_000 ns and the event at 3_000_000_000 ns, the
                                        // transition is passed as 2_000_000_000 ns (2 s) old.
                                        val transition = ActivityTransition(
                                            ActivityTransition.TransitionType.Enter,
                                            SystemClock.elapsedRealtimeNanos() - lastEvent.elapsedRealTimeNanos
                                        )
                                        activityRecognitionService.handleTransitionUpdates(transition)
                                    }
                                    ACTIVITY_TRANSITION_EXIT -> {
                                        // The age is calculated the same way as for Enter, and
                                        // only the TransitionType differs.
                                        val transition = ActivityTransition(
                                            ActivityTransition.TransitionType.Exit,
                                            SystemClock.elapsedRealtimeNanos() - lastEvent.elapsedRealTimeNanos
                                        )
                                        activityRecognitionService.handleTransitionUpdates(transition)
                                    }
                                    else -> {
                                        // Any other transition type is not forwarded. It is logged
                                        // as an activity update, using the common activity type
                                        // mapped from the event's type, the current time and the
                                        // fixed label below.
                                        androidNativeActivityRecognitionService.logEvent(
                                            EventLog.ActivityRecognition.ActivityUpdate(
                                                ActivityRecognitionActivity(
                                                    androidNativeActivityRecognitionService.getCommonActivityType(lastEvent.activityType),
                                                    Clock.System.now()
                                                ),
                                                "LT !S"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // This is reached only when both extraction paths gave nothing, so the
                        // report shows which intent could not be parsed.
                        val error = Exception("[AR] Failed to parse ActivityTransitionResult (action:${intent.action}, data:${intent.dataString}, keys:${intent.extras?.keySet()}")
                        ExceptionsHandler.handle(error)
                    }
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            } finally {
                // The isHeld check avoids releasing a lock that is no longer held, which would
                // throw.
                if (wl.isHeld) {
                    wl.release()
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
