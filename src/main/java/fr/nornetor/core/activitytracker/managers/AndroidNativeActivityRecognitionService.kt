/*
 * Connects the app to Google Play Services activity recognition and keeps the user's
 * auto-detection option in step with it. Starting and stopping register or remove transition
 * updates through one lazily built PendingIntent aimed at the start/stop receiver. A second
 * PendingIntent carries the frequent most-probable-activity updates to its own receiver. After
 * each successful start or stop, the quick settings tile is asked to refresh its label. The fake
 * start and stop helpers build transition results by hand and send them to the receiver after a
 * delay.
 */
package fr.nornetor.core.activitytracker.managers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.service.quicksettings.TileService
import android.widget.Toast

import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity

import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.ActivityContextProvider
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.receivers.ActivityRecognitionMostProbableTypeReceiver
import fr.nornetor.receivers.ActivityRecognitionMostProbableTypeReceiverFirebase
import fr.nornetor.receivers.ActivityRecognitionStartStopBikeReceiver
import fr.nornetor.receivers.ActivityRecognitionStartStopBikeReceiverFirebase
import fr.nornetor.services.ActivityRecognitionQuickSettingsService
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionActivity.Activity
import fr.telronex.nornetor.data.activityRecognition.services.NativeActivityRecognitionService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AndroidNativeActivityRecognitionService (
    private var context: Context,
    private val userOptionsRepository: UserOptionsRepository,
    private var activityRecognitionClient: ActivityRecognitionClient,
    private var prefs : SharedPreferencesRepository,
    private var eventLogRepository : EventLogRepository,
    private var  activityContextProvider: ActivityContextProvider,
    private var  analyticsTracker: AnalyticsTracker
): NativeActivityRecognitionService {

    /**
     * Built on first use and then reused, so the request made when starting and the removal made
     * when stopping refer to the same PendingIntent. Firebase release builds target the Firebase
     * receiver class. The intent is mutable so the system can add the recognition result to it
     * when it fires.
     */
    private val activityTransitionPendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_ACTIVITY_TRANSITION_RECEIVER,
            Intent(
                context,
                if(AppUtils.isFirebaseRelease(context)) ActivityRecognitionStartStopBikeReceiverFirebase::class.java
                else ActivityRecognitionStartStopBikeReceiver::class.java
            ),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same pattern as the transition intent, but with its own receiver and request code, so the
     * most-probable updates can be removed without touching the transition registration.
     */
    private val mostProbableActivityPendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_MOST_PROBABLE_ACTIVITY_RECEIVER,
            Intent(
                context,
                if (AppUtils.isFirebaseRelease(context)) ActivityRecognitionMostProbableTypeReceiverFirebase::class.java
                else ActivityRecognitionMostProbableTypeReceiver::class.java
            ),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns a constant, so callers on this platform never take a path for unavailable
     * recognition.
     */
    override fun isActivityRecognitionAvailableNative(): Boolean{
        return true
    }

    /**
     * The analytics event is sent first, then the stored options are read, changed and saved back,
     * so any other option fields are kept as they were.
     */
    override fun disableActivityRecognitionPrefNative() {
        analyticsTracker.event(Event.AutoDetectionDisabled())
        val userOptions = userOptionsRepository.getUserOptions()
        userOptions.activityDetection = false
        userOptionsRepository.saveUserOptions(userOptions)
    }

    override fun enableActivityRecognitionPrefNative() {
        analyticsTracker.event(Event.AutoDetectionEnabled())
        val userOptions = userOptionsRepository.getUserOptions()
        userOptions.activityDetection = true
        userOptionsRepository.saveUserOptions(userOptions)
    }

    override fun isActivityRecognitionPrefEnabledNative(): Boolean {
        return userOptionsRepository.getUserOptions().activityDetection
    }

    /**
     * Any earlier registration is removed before the new one is made. The completion listener
     * fires whether the removal succeeds or fails, so a failed removal still leads to a new
     * request.
     */
    override fun startActivityUpdatesNative(onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            activityRecognitionClient.removeActivityTransitionUpdates(activityTransitionPendingIntent)
                .addOnCompleteListener {
                    val transitions = ArrayList<ActivityTransition>()

                    // Registers both ENTER and EXIT for the chosen type so the receiver learns
                    // both when the activity begins and when it ends.
                    val enterTransition = ActivityTransition.Builder()
                        .setActivityType(activityType)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build()
                    transitions.add(enterTransition)
                    val exitTransition = ActivityTransition.Builder()
                        .setActivityType(activityType)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build()
                    transitions.add(exitTransition)

                    val request = ActivityTransitionRequest(transitions)

                    // The activity type is read when this listener runs. A type changed in prefs
                    // after start therefore only takes effect on the next start.
                    val task = activityRecognitionClient.requestActivityTransitionUpdates(request, activityTransitionPendingIntent)
                    task.addOnSuccessListener {
                        updateQuickSettingsTile()
                        onSuccess()
                    }
                        .addOnFailureListener { e: Exception ->
                            onFailure()
                            ExceptionsHandler.handle(e, "SimpleActivityRecognitionManager.Start.onFailure")
                        }
                }
        }
        catch (e: Exception)
        {
            // Only exceptions thrown while setting up the removal call land here. Failures inside
            // the listeners are reported through the failure listener instead.
            onFailure()
            ExceptionsHandler.handle(e)
        }

    }

    /**
     * Removal goes through the same lazy PendingIntent, so it cancels exactly what
     * startActivityUpdatesNative registered. An exception thrown here is only passed to
     * ExceptionsHandler, and neither callback is called.
     */
    override fun stopActivityUpdatesNative(onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            val task = activityRecognitionClient.removeActivityTransitionUpdates(activityTransitionPendingIntent)
            task.addOnSuccessListener {
                updateQuickSettingsTile()
                onSuccess()
            }
            task.addOnFailureListener { e: Exception ->
                onFailure()
                ExceptionsHandler.handle(e, "SimpleActivityRecognitionManager.Stop.onFailure")
            }
        }
        catch (e: Exception)
        {
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * A stored value of -1 falls back to ON_BICYCLE. For example, a stored 8 is used as the type
     * as it stands, while -1 yields DetectedActivity.ON_BICYCLE.
     */
    val activityType: Int
        get() {
            val type = prefs.getInt("activity_detection_type")
            return if(type != -1) type else DetectedActivity.ON_BICYCLE
        }

    /**
     * Called after each successful start or stop, so the tile shows the new state without the user
     * having to reopen the quick settings panel.
     */
    fun updateQuickSettingsTile(){
        try {
            // request the tile to update his label (active or not active by calling onStartListening)
            TileService.requestListeningState(
                context,
                ComponentName(
                    context,
                    ActivityRecognitionQuickSettingsService::class.java
                )
            )
        }catch (e: IllegalArgumentException){
            // onStartListening is not called
        }catch (e: Exception){
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * Each call creates a new scope with its own Job on the IO dispatcher. The save is
     * fire-and-forget: the caller cannot wait for it, and nothing cancels it.
     */
    fun logEvent(event: EventLog){
        CoroutineScope(Job() + Dispatchers.IO).launch {
            eventLogRepository.save(event)
        }
    }

    /**
     * Maps Play Services activity codes to the app's Activity enum. WALKING and ON_FOOT both
     * become Walking, and any code not listed, such as TILTING, becomes Unknown.
     */
    fun getCommonActivityType(type: Int): Activity {
        return when (type) {
            DetectedActivity.WALKING, DetectedActivity.ON_FOOT -> Activity.Walking
            DetectedActivity.ON_BICYCLE -> Activity.Cycling
            DetectedActivity.IN_VEHICLE -> Activity.Automotive
            DetectedActivity.RUNNING -> Activity.Running
            DetectedActivity.STILL -> Activity.Stationary
            else -> Activity.Unknown
        }
    }

    /**
     * Asks for updates about every 200 ms. They keep arriving at the most-probable receiver until
     * removeMostProbableActivityUpdates is called with the same PendingIntent.
     */
    fun requestMostProbableCurrentActivity(){
        try {
            val task = activityRecognitionClient.requestActivityUpdates(
                200, mostProbableActivityPendingIntent
            )
            task.addOnSuccessListener {}
            task.addOnFailureListener { e: Exception ->
                ExceptionsHandler.handle(e, "SimpleActivityRecognitionManager.requestMostProbableCurrentActivity.onFailure")
            }
        }catch (e: Exception){
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * Removal only matches the registration made through mostProbableActivityPendingIntent.
     */
    fun removeMostProbableActivityUpdates(){
        try {
            val task = activityRecognitionClient.removeActivityUpdates(mostProbableActivityPendingIntent)
            task.addOnSuccessListener {}
            task.addOnFailureListener { e: Exception ->
                ExceptionsHandler.handle(e, "SimpleActivityRecognitionManager.mostProbableActivityResult.onFailure")
            }
        }catch (e: Exception){
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * Sends the start/stop receiver a synthetic ON_BICYCLE ENTER event, stamped with the current
     * elapsed-realtime time, so the start flow can be driven by hand. The intent always names the
     * non-Firebase receiver class.
     */
    fun fakeStart(){
        try {
            val activityTransactionResult = ActivityTransitionResult(
                listOf(
                    ActivityTransitionEvent(
                        DetectedActivity.ON_BICYCLE,
                        ActivityTransition.ACTIVITY_TRANSITION_ENTER,
                        SystemClock.elapsedRealtimeNanos()
                    )
                )
            )
            val i = Intent(BaseApplication.getAppContext(), ActivityRecognitionStartStopBikeReceiver::class.java)

            // The result is flattened to raw parcel bytes. marshall returns its own array, so the
            // parcel can be recycled before the bytes are put in the intent.
            val parcel: Parcel = Parcel.obtain()
            activityTransactionResult.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()

            i.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", bytes)

            val pi = PendingIntent.getBroadcast(context, REQUEST_CODE_ACTIVITY_TRANSITION_RECEIVER, i, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // Sent 5000 ms later through the main looper. The delay lives in this process, so
            // nothing is sent if the process dies first.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    pi.send()
                } catch (e: PendingIntent.CanceledException) {
                    ExceptionsHandler.handle(e)
                }
            }, 1000 * 5)
            // The toast only appears when an activity context is available; otherwise the event is
            // still scheduled without any notice.
            if(activityContextProvider.getActivityContext() != null)
                Toast.makeText(
                    activityContextProvider.getActivityContext(),
                    "Activity recognition will ENTER_BICYCLE in 5s",
                    Toast.LENGTH_SHORT
                ).show()
        } catch (e: java.lang.Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * Mirrors fakeStart with an EXIT event, but schedules the send through AlarmManager instead of
     * a Handler.
     */
    fun fakeStop(){
        try {
            val activityTransactionResult = ActivityTransitionResult(
                listOf(
                    ActivityTransitionEvent(
                        DetectedActivity.ON_BICYCLE,
                        ActivityTransition.ACTIVITY_TRANSITION_EXIT,
                        SystemClock.elapsedRealtimeNanos()
                    )
                )
            )
            val i = Intent(context, ActivityRecognitionStartStopBikeReceiver::class.java)

            val parcel: Parcel = Parcel.obtain()
            activityTransactionResult.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()

            i.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", bytes)

            val pi = PendingIntent.getBroadcast(context, 4, i, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val am = BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // RTC_WAKEUP at the current wall-clock time plus 10000 ms, so the alarm can fire even
            // when the device is asleep or this code's Handler is gone.
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 10, pi)
            Toast.makeText(BaseApplication.getAppContext(), "Activity recognition will EXIT_BICYCLE in 10s", Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
            ExceptionsHandler.handle(e)
        }
    }
    /**
     * Different request codes keep the two PendingIntents distinct, so registering or removing one
     * leaves the other in place.
     */
    companion object {
        const val REQUEST_CODE_ACTIVITY_TRANSITION_RECEIVER = 20
        const val REQUEST_CODE_MOST_PROBABLE_ACTIVITY_RECEIVER = 21
    }

}
