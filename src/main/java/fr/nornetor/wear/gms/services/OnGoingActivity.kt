package fr.nornetor.wear.gms.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.wear.ongoing.OngoingActivity
import androidx.wear.ongoing.Status
import fr.nornetor.wear.gms.MainActivity
import fr.nornetor.wear.gms.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnGoingActivity: LifecycleService() {

    companion object {

        private const val PACKAGE_NAME = "com.android.example.wear.ongoingactivity"

        private const val EXTRA_CANCEL_WORKOUT_FROM_NOTIFICATION = "$PACKAGE_NAME.extra.CANCEL_SUBSCRIPTION_FROM_NOTIFICATION"

        // Delay after each notification update.
        private const val THREE_SECONDS_MILLISECONDS = 3000L

        // The ID for our foreground notification
        private const val NOTIFICATION_ID = 12345678

        // The ID for the notification channel
        private const val NOTIFICATION_CHANNEL_ID = "activity_workout_channel_01"
    }

    // Binder given to clients.
    private val localBinder = LocalBinder()

    // Check for whether this started as a foreground service (and thus has a notification).
    private var serviceRunningInForeground = false

    var isStarted = false

    // Check for when configuration changes (e.g. device is rotated).
    private var configurationChange = false

    // Job that updates the ongoing notification.
    private var activityWorkoutDataSourceJob: Job? = null

    // The system's NotificationManager.
    private lateinit var notificationManager: NotificationManager


    override fun onCreate() {
        super.onCreate()

        // get the NotificationManager
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // When this service is launched from the notification, we may need to shutdown the
        // service.
        if (intent?.getBooleanExtra(EXTRA_CANCEL_WORKOUT_FROM_NOTIFICATION, false) == true) {
            stopActivityWorkoutWithServiceShutdownOption(true)

        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)

        // A client is bound, so the service no longer needs to run in the foreground.

        notForegroundService()
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)

        // A client is bound again, so the service no longer needs to run in the foreground.
        notForegroundService()
    }

    override fun onUnbind(intent: Intent): Boolean {
        // The client leaves, so the service toggles to a foreground service to keep the app
        // alive (given it has an active workout).

        if (!configurationChange && isStarted) {

            val text = getString(R.string.wear_loading_ongoing_activity)

            startForeground(
                NOTIFICATION_ID,

                generateNotification(text))
            serviceRunningInForeground = true
        }

        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationChange = true
    }

    /**
     * Take this service out of the foreground.
     */
    fun notForegroundService() {

        // Since we are no longer doing work in the background, we can stop the foreground service.
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
    }

    fun startActivityWorkout(mainText: String) {

            if(!isStarted)
            {
                startService(Intent(applicationContext, OnGoingActivity::class.java))

            }
            else{
                updateActivityWorkout(mainText)
            }


    }

    private fun updateActivityWorkout(title: String) {

        activityWorkoutDataSourceJob = lifecycleScope.launch {


            if (serviceRunningInForeground) {
                val notification = generateNotification(title)
                notificationManager.notify(
                    NOTIFICATION_ID,
                    notification)}
            delay(THREE_SECONDS_MILLISECONDS)

        }

    }



    /**
     * Stop the service
     */
    fun stopActivityWorkout() {

        stopActivityWorkoutWithServiceShutdownOption(false)
    }

    /**
     * Stop the workout, with a possible service shutdown from stopSelf().
     *
     * @param shouldStopService whether the service should be shutdown as well.
     */
    private fun stopActivityWorkoutWithServiceShutdownOption(shouldStopService: Boolean) {
         activityWorkoutDataSourceJob?.cancel()

        lifecycleScope.launch {
            if (shouldStopService) {
                stopSelf()
            }
        }
    }


    /**
     * Generate the ongoing activity notification.
     */
    private fun generateNotification(mainText: String): Notification {

        val titleText = getString(R.string.wear_start_recording)

        // 1. Create Notification Channel
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,

            titleText,

            NotificationManager.IMPORTANCE_DEFAULT)

        notificationManager.createNotificationChannel(notificationChannel)

        val notificationCompatBuilder = NotificationCompat.BigTextStyle()

        // 2. Build the BIG_TEXT_STYLE.
        val notificationStyle = notificationCompatBuilder
            .bigText(mainText)
            .setBigContentTitle(titleText)

        // 3. Set up main Intent/Pending Intents for notification.
        val notificationIntent = Intent(this, MainActivity::class.java)

        val cancelIntent = Intent(this, OnGoingActivity::class.java)

        cancelIntent.putExtra(EXTRA_CANCEL_WORKOUT_FROM_NOTIFICATION, true)

        val servicePendingIntent = PendingIntent.getService(
            this,

            0,

            cancelIntent,

            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val activityPendingIntent = PendingIntent.getActivity(

            this,

            0,

            notificationIntent,

            0
        )


        val notificationCompatBuilderChanel =

            NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)

        val notificationBuilder = notificationCompatBuilderChanel

            // BIG_TEXT_STYLE sets title and content
            .setStyle(notificationStyle)

            .setContentTitle(titleText)

            .setContentText(mainText)

            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_WORKOUT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                R.drawable.ic_launcher_foreground_nornetor,
                this.getString(R.string.wear_launch_ongoing_activity),
                activityPendingIntent)

            .addAction(
                R.drawable.ic_full_cancel,
                this.getString(R.string.wear_stop_activity),
                servicePendingIntent)


        val ongoingActivityStatus = Status.Builder().addTemplate(mainText).build()

        val ongoingActivity = OngoingActivity.Builder(applicationContext,

            NOTIFICATION_ID, notificationBuilder)

            // Sets icon that will appear on the watch face in active mode.
            // If it isn't set, the watch face will use the static icon.

            .setStaticIcon(R.drawable.logo_nornetor_white)

            // Sets the tap/touch event, so users can re-enter your app from the
            // watch face.
            .setTouchIntent(activityPendingIntent)

            .setStatus(ongoingActivityStatus)

            .build()

        // Applies any Ongoing Activity updates to the artifact notification builder.
        ongoingActivity.apply(applicationContext)

        return notificationBuilder.build()

    }

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    inner class LocalBinder : Binder() {
        internal val activityWorkoutService: OnGoingActivity get() = this@OnGoingActivity

    }
}
