/*
 * Describes each stage of a trace recording as a value for the UI: idle, recording, paused,
 * stopped or failed. The recording, paused and stopped stages carry live statistics, and every
 * instance calls freeze in its init block.
 */
package fr.telronex.nornetor.ui.record

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RecordingState {

    init {
        freeze()
    }

    object Idle : RecordingState()

    data class Recording(
        val liveStats: LiveStats,
        val lastKnownGeoPoint: GeoPoint?,
        val isFake: Boolean,
        val isActivityRecognition: Boolean,
        val isResumed: Boolean,
        val showResumeMarker: Boolean,
    ) : RecordingState()

    data class Paused(
        val liveStats: LiveStats,
        val lastKnownGeoPoint: GeoPoint?,
        val showPauseMarker: Boolean
    ) : RecordingState()

    data class Stopped(val liveStats: LiveStats, val userTrace: UserTrace? = null) : RecordingState()

    /**
     * When no message is passed, it defaults to the error type's own default text.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : RecordingState()
}
