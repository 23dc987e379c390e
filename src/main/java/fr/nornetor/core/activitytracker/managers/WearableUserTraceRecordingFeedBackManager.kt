/*
 * Mirrors the recording lifecycle to a wearable through WearableCommunicationService. Start, pause
 * and stop each send one request event, while resume, save and upload callbacks send nothing. Each
 * location update turns the live stats into display strings and sends them serialized. isEnabled
 * is true only while the communication state is ENABLED, and the send methods do not check it
 * themselves.
 */
package fr.nornetor.core.activitytracker.managers

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.wear.WearableCommunicationService
import fr.nornetor.core.wear.WearableCommunicationState
import fr.nornetor.wear.utils.AppToWearableEvents
import org.apache.commons.lang3.SerializationUtils
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.UserTraceRecordingFeedbackManager
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

class WearableUserTraceRecordingFeedBackManager(
    private var wearableCommunicationService:WearableCommunicationService): UserTraceRecordingFeedbackManager {

    override fun isEnabled(): Boolean = wearableCommunicationService.wearableCommunicationState ==  WearableCommunicationState.ENABLED


    override fun onLocationUpdated(position: GeoPoint, currentLiveStats: LiveStats) {

        sendLiveStats(currentLiveStats)
    }

    override fun onRecordingPaused() {
        wearableCommunicationService.sendRequest(AppToWearableEvents.LiveTrackerPause)
    }

    override fun onRecordingResumed() {

    }

    override fun onRecordingStarted() {
        wearableCommunicationService.sendRequest(AppToWearableEvents.LiveTrackerStart)
    }

    override fun onRecordingStopped(){
        wearableCommunicationService.sendRequest(AppToWearableEvents.LiveTrackerStop)
    }

    override fun onTraceSaved(userTrace: UserTrace) {

    }

    override fun onTraceUploadFailed(liveStats: LiveStats) {

    }

    override fun onTraceUploaded(event: Event) {

    }

    fun sendLiveStats(stats: LiveStats){
        // Values are formatted as text before sending. Duration and both speeds are converted to
        // Long first, and calories get a literal suffix, so 250 becomes "250 Kcal".
        val liveStats = WearableLiveTrackerStats(
            distance = Distances.format(stats.distance),
            duration = Durations.format(stats.duration.toLong()),
            speed = Speeds.format(stats.realSpeed.toLong()),
            calories = "${stats.calories} Kcal",
            averageSpeed = Speeds.format(stats.avgSpeed.toLong()))

        // SerializationUtils uses Java serialization, so WearableLiveTrackerStats must stay
        // Serializable and the receiving side needs a compatible class to read the bytes.
        val serializedStats = SerializationUtils.serialize(liveStats)
        wearableCommunicationService.sendRequest(AppToWearableEvents.LiveTrackerStats, serializedStats)
    }


}
