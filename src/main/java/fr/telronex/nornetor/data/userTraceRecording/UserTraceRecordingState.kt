/*
 * Three recording states that each hold live stats: Running and Paused also keep the last point,
 * which may be null, and Stopped holds an optional trace.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.ui.common.freeze

sealed class UserTraceRecordingState {
    /**
     * Runs freeze() as every Running, Paused or Stopped instance is built.
     */
    init {
        freeze()
    }

    data class Running(
        val liveStat: LiveStats,
        val lastGeoPoint: GeoPoint?,
        val isResumed: Boolean = false
    ) : UserTraceRecordingState()

    data class Paused(val liveStat: LiveStats, val lastGeoPoint: GeoPoint?, val isAutomatic: Boolean = false) :
        UserTraceRecordingState()

    data class Stopped(val liveStat: LiveStats, val userTrace: UserTrace? = null) :
        UserTraceRecordingState()

}
