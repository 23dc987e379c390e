/*
 * Fans out recording lifecycle, location and trace events to registered feedback managers while
 * being a feedback manager itself, so callers hold one target. Managers sit in a mutable list in
 * registration order, and each event is forwarded with the same arguments to each listed manager
 * in that order. The bus always reports itself enabled.
 */
package fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace

class UserTraceRecordingFeedBackManagerBus : UserTraceRecordingFeedbackManager {
    private var feedBackManagers = mutableListOf<UserTraceRecordingFeedbackManager>()

    /**
     * Returns the whole list rather than a filtered one, so every added manager receives every
     * event.
     */
    private fun getEnabledFeedBackManagers(): List<UserTraceRecordingFeedbackManager> {
        return feedBackManagers // tous les feedback managers sont considérés comme actifs
    }

    fun add(userTraceRecordingFeedbackManager: UserTraceRecordingFeedbackManager) {
        // Removing first, by equals, keeps each manager listed at most once and moves a re-added
        // one to the end; adding A, B, then A again gives [B, A].
        feedBackManagers.remove(userTraceRecordingFeedbackManager)
        feedBackManagers.add(userTraceRecordingFeedbackManager)
    }

    override fun isEnabled(): Boolean = true

    override fun onRecordingStarted() {
        getEnabledFeedBackManagers().forEach {
            it.onRecordingStarted()
        }
    }

    override fun onRecordingStopped() {
        getEnabledFeedBackManagers().forEach {
            it.onRecordingStopped()
        }
    }

    override fun onRecordingPaused() {
        getEnabledFeedBackManagers().forEach {
            it.onRecordingPaused()
        }
    }

    override fun onRecordingResumed() {
        getEnabledFeedBackManagers().forEach {
            it.onRecordingResumed()
        }
    }

    override fun onLocationUpdated(position: GeoPoint, currentLiveStats: LiveStats) {
        getEnabledFeedBackManagers().forEach {
            it.onLocationUpdated(position, currentLiveStats)
        }
    }

    override fun onTraceSaved(userTrace: UserTrace) {
        getEnabledFeedBackManagers().forEach {
            it.onTraceSaved(userTrace)
        }
    }

    override fun onTraceUploaded(event: Event) {
        getEnabledFeedBackManagers().forEach {
            it.onTraceUploaded(event)
        }
    }

    override fun onTraceUploadFailed(liveStats: LiveStats) {
        getEnabledFeedBackManagers().forEach {
            it.onTraceUploadFailed(liveStats)
        }
    }

}
