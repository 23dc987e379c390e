/*
 * Receives wearable messages and maps each path, "/" plus an AppToWearableEvents name, to a local
 * broadcast with action ACTION_SEND whose extra is keyed by that event name. The two start events
 * first bring MainActivity up as a new task before broadcasting. The stats and navigation-progress
 * events carry an object deserialized from the message bytes, while every other event sends a null
 * extra. Paths that match no event fall through to the base service.
 */
package fr.nornetor.wear.gms.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import fr.nornetor.wear.gms.MainActivity
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import fr.nornetor.wear.utils.WearableNavigationProgress
import java.io.Serializable
import org.apache.commons.lang3.SerializationUtils

class MessageService : WearableListenerService() {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        val path = messageEvent.path
        // Paths are compared as exact strings, so the sender must use the same slash-prefixed enum
        // name.
        if (path == "/" + AppToWearableEvents.LiveTrackerStart) {
            val intent = Intent(this, MainActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            // FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from a
            // service context rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            sendBroadcast(AppToWearableEvents.LiveTrackerStart, null)
        } else if (path == "/" + AppToWearableEvents.NavigationStart) {
            val intent = Intent(this, MainActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            sendBroadcast(AppToWearableEvents.NavigationStart, null)
        } else if (path == "/" + AppToWearableEvents.NavigationStop) {
            sendBroadcast(AppToWearableEvents.NavigationStop, null)
        } else if (path == "/" + AppToWearableEvents.LiveTrackerStats) {
            val data = messageEvent.data
            // The message bytes are decoded with Java serialization into the stats object that
            // becomes the broadcast extra.
            val stats = SerializationUtils.deserialize<WearableLiveTrackerStats>(data)
            sendBroadcast(AppToWearableEvents.LiveTrackerStats, stats)
        } else if (path == "/" + AppToWearableEvents.NavigationProgress) {
            val data = messageEvent.data
            val navigationProgress = SerializationUtils.deserialize<WearableNavigationProgress>(data)
            sendBroadcast(AppToWearableEvents.NavigationProgress, navigationProgress)
        } else if (path == "/" + AppToWearableEvents.NavigationPause) {
            sendBroadcast(AppToWearableEvents.NavigationPause, null)
        } else if (path == "/" + AppToWearableEvents.LiveTrackerStartError) {
            sendBroadcast(AppToWearableEvents.LiveTrackerStartError, null)
        } else if (path == "/" + AppToWearableEvents.LiveTrackerStartSaveTracesDisable) {
            sendBroadcast(AppToWearableEvents.LiveTrackerStartSaveTracesDisable, null)
        } else if (path == "/" + AppToWearableEvents.LiveTrackerStop) {
            sendBroadcast(AppToWearableEvents.LiveTrackerStop, null)
        } else if (path == "/" + AppToWearableEvents.LiveTrackerPause) {
            sendBroadcast(AppToWearableEvents.LiveTrackerPause, null)
        } else {
            super.onMessageReceived(messageEvent)
        }
    }

    private fun sendBroadcast(event: AppToWearableEvents, payload: Serializable?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Every broadcast shares ACTION_SEND, so receivers tell events apart by which extra key is
        // present; for events without data, that extra is null.
        intent.putExtra(event.name, payload)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
