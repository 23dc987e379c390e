/*
 * Handles a broadcast carrying an ActivityRecognitionResult and turns one matching reading into a
 * Cycling activity update. onReceive holds a partial wake lock for its whole body and pulls both
 * services from the Hilt singleton graph. It then extracts the result, with a fallback path, and
 * forwards a match to ActivityRecognitionService. Once a result parses, most-probable updates are
 * unregistered whether or not the type matched. Failures are reported to ExceptionsHandler instead
 * of escaping the receiver.
 */
package fr.nornetor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.google.android.gms.location.ActivityRecognitionResult

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.base.BaseApplication
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionActivity
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService

import kotlinx.datetime.Clock

open class ActivityRecognitionMostProbableTypeReceiver : BroadcastReceiver() {

    /**
     * Lets code that Hilt does not construct, such as this receiver, reach the two singleton
     * services.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActivityRecognitionMostProbableTypeReceiverEntryPoint {
        fun getActivityRecognitionService(): ActivityRecognitionService

        fun getAndroidNativeActivityRecognitionService(): AndroidNativeActivityRecognitionService
    }

    /**
     * Both fields are assigned at the start of every onReceive, and reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityRecognitionService: ActivityRecognitionService
    lateinit var androidNativeActivityRecognitionService: AndroidNativeActivityRecognitionService

    override fun onReceive(context: Context, intent: Intent) {
        // The outer catch covers failures in getting the power service or in creating and
        // acquiring the wake lock, which happen before the inner finally exists.
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ActivityRecognitionMostProbableTypeReceiver::class.java.name + "WakeLock")
            wl.acquire()

            try {
                val hiltEntryPoint = EntryPoints.get(
                    BaseApplication.getAppContext(),
                    ActivityRecognitionMostProbableTypeReceiverEntryPoint::class.java
                )
                activityRecognitionService = hiltEntryPoint.getActivityRecognitionService()
                androidNativeActivityRecognitionService = hiltEntryPoint.getAndroidNativeActivityRecognitionService()

                if (ActivityRecognitionResult.hasResult(intent)) {
                    val result = try {
                        // A RuntimeException here is reported and the fallback below is tried. If
                        // that also throws, result becomes null and the else branch reports the
                        // intent's action, data and extra keys.
                        ActivityRecognitionResult.extractResult(intent)
                    } catch (e: RuntimeException) {
                        ExceptionsHandler.handle(e)
                        // Fall back to reading the raw extra directly
                        try {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<ActivityRecognitionResult>(
                                "com.google.android.location.internal.EXTRA_ACTIVITY_RECOGNITION_RESULT"
                            )
                        } catch (e: Exception) {
                            ExceptionsHandler.handle(e)
                            null
                        }
                    }

                    if (result != null) {
                        // Only the single most probable activity is checked. A match is always
                        // recorded as Cycling, stamped with the current wall-clock time rather
                        // than the result's own time.
                        if (result.mostProbableActivity.type == androidNativeActivityRecognitionService.activityType) {
                            val id = ActivityRecognitionActivity.Activity.Cycling
                            val activity = ActivityRecognitionActivity(id, Clock.System.now())
                            activityRecognitionService.handleActivityUpdates(activity)
                        }
                        // This runs for every parsed result, matched or not, so updates stop after
                        // the first readable broadcast.
                        androidNativeActivityRecognitionService.removeMostProbableActivityUpdates()
                    } else {
                        val error = Exception("[AR-MPA] Failed to parse ActivityRecognitionResult (action:${intent.action}, data:${intent.dataString}, keys:${intent.extras?.keySet()}")
                        ExceptionsHandler.handle(error)
                    }
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            } finally {
                // The isHeld check avoids calling release on a lock that is no longer held, which
                // would throw.
                if (wl.isHeld) {
                    wl.release()
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
