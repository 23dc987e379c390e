/*
 * Hosts the wear app's Compose UI and relays phone events to a bound OnGoingActivity service. The
 * service is bound in onStart and unbound in onStop, and the connection callbacks store the
 * service instance that the broadcast receiver then drives: stop events end the workout and the
 * foreground state, and stats events start it with the current duration. The receiver listens for
 * local ACTION_SEND broadcasts from onCreate until onDestroy. Every service call goes through a
 * nullable reference, so events that arrive while unbound are dropped.
 */
package fr.nornetor.wear.gms

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.wear.ambient.AmbientModeSupport
import fr.nornetor.wear.gms.services.OnGoingActivity
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats

class MainActivity : ComponentActivity(), AmbientModeSupport.AmbientCallbackProvider {

    private var onGoingActivity: OnGoingActivity? = null

    /**
     * Tracks whether unbindService may be called; unbinding a connection that was never bound
     * throws.
     */
    private var foregroundOnlyServiceBound = false

    private val foregroundOnlyServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as OnGoingActivity.LocalBinder
            onGoingActivity = binder.activityWorkoutService
            foregroundOnlyServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            onGoingActivity = null
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Stop events take precedence when both kinds of extra are present, because this
            // branch is checked first.
            if (intent.hasExtra(AppToWearableEvents.LiveTrackerStop.name) || intent.hasExtra(AppToWearableEvents.NavigationStop.name)) {
                onGoingActivity?.stopActivityWorkout()
                onGoingActivity?.notForegroundService()
                onGoingActivity?.isStarted = false
            } else if (intent.hasExtra(AppToWearableEvents.LiveTrackerStats.name) || intent.hasExtra(
                    AppToWearableEvents.NavigationProgress.name
                )
            ) {
                // Only the LiveTrackerStats extra is read; an intent carrying just
                // NavigationProgress yields null here and changes nothing.
                val stats = intent.getSerializableExtra(AppToWearableEvents.LiveTrackerStats.name) as? WearableLiveTrackerStats
                if (stats != null) {
                    onGoingActivity?.startActivityWorkout(
                        getString(R.string.wear_ongoing_activity,
                            stats.duration))
                    onGoingActivity?.isStarted = true
                }
            } else {
                // Any other ACTION_SEND broadcast marks the service as not started.
                onGoingActivity?.isStarted = false
            }
        }
    }

    private class MyAmbientCallback : AmbientModeSupport.AmbientCallback() {
        override fun onEnterAmbient(ambientDetails: Bundle?) {
            Log.d(TAG, "onEnterAmbient")
        }

        override fun onExitAmbient() {
            Log.d(TAG, "onExitAmbient")
        }

        override fun onUpdateAmbient() {
            Log.d(TAG, "onUpdateAmbient")
        }
    }

    /**
     * A fresh callback, which only logs ambient transitions, is returned on each call.
     */
    override fun getAmbientCallback(): AmbientModeSupport.AmbientCallback {
        return MyAmbientCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate for the library to take over
        // the launch theme.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter(Intent.ACTION_SEND)
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(broadcastReceiver, intentFilter)
        setContent {
            // The dismissal callback closes this activity and every activity below it in the task
            // with the same affinity.
            Navigation { ActivityCompat.finishAffinity(this@MainActivity) }
        }
    }

    override fun onStart() {
        super.onStart()
        Intent(this, OnGoingActivity::class.java).also { intent ->
            foregroundOnlyServiceBound = bindService(intent, foregroundOnlyServiceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        if (foregroundOnlyServiceBound) {
            unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyServiceBound = false
        }
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "Nornetor"
    }
}
