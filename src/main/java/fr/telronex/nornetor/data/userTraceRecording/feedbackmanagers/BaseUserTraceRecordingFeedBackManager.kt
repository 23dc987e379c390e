package fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace

/**
 * Manages feedback for user trace recording.
 * This class is responsible for handling events that occur during the recording of user traces,
 * such as when recording starts, stops, pauses, or resumes, and how to react to location updates.
 * It forwards each event to the enabled ones among its [UserTraceRecordingFeedbackManager]s.
 */
class BaseUserTraceRecordingFeedBackManager : UserTraceRecordingFeedbackManager {
    private var feedBackManagers: MutableList<UserTraceRecordingFeedbackManager> = mutableListOf()

    /**
     * The list is filtered anew on every event, so a manager whose isEnabled() turns false stops
     * receiving events without being removed.
     */
    private fun getEnabledFeedBackManagers(): List<UserTraceRecordingFeedbackManager> = feedBackManagers.enabledOnly()


    /**
     * Adds a feedback manager to the list of managers that recording events are forwarded to.
     *
     * @param userTraceRecordingFeedbackManager The feedback manager to add.
     */
    fun add(userTraceRecordingFeedbackManager: UserTraceRecordingFeedbackManager) {
        // Duplicates are kept, so a manager added twice receives every event twice. Managers are
        // called in the order they were added.
        feedBackManagers.add(userTraceRecordingFeedbackManager)
    }

    override fun onRecordingStarted() {
        // An exception from one manager ends the loop, so managers added after it miss that event.
        getEnabledFeedBackManagers().forEach { it.onRecordingStarted() }
    }

    override fun onRecordingStopped() {
        getEnabledFeedBackManagers().forEach { it.onRecordingStopped() }
    }

    override fun onRecordingPaused() {
        getEnabledFeedBackManagers().forEach { it.onRecordingPaused() }
    }

    override fun onRecordingResumed() {
        getEnabledFeedBackManagers().forEach { it.onRecordingResumed() }
    }

    override fun onLocationUpdated(position: GeoPoint, currentLiveStats: LiveStats) {
        getEnabledFeedBackManagers().forEach { it.onLocationUpdated(position, currentLiveStats) }
    }

    override fun onTraceSaved(userTrace: UserTrace) {
        getEnabledFeedBackManagers().forEach { it.onTraceSaved(userTrace) }
    }

    override fun onTraceUploaded(event: Event) {
        getEnabledFeedBackManagers().forEach { it.onTraceUploaded(event) }
    }

    override fun onTraceUploadFailed(liveStats: LiveStats) {
        getEnabledFeedBackManagers().forEach { it.onTraceUploadFailed(liveStats) }
    }

    /**
     * Always true, so an instance nested in another one is never filtered out. Only its own
     * managers are checked.
     */
    override fun isEnabled(): Boolean = true

}
