package fr.telronex.nornetor.data.userTraceRecording

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Mutable running statistics for a recording, starting at zero, with start and end times both
 * defaulting to the moment of construction.
 */
data class LiveStats(
    var calories: Int = 0,
    var duration: Double = 0.0,
    var distance: Double = 0.0,
    var realSpeed: Double = 0.0,
    var avgSpeed: Double = 0.0,
    var maxSpeed: Double = 0.0,
    var verticalGain: Double = 0.0,
    var verticalLoss: Double = 0.0,
    var startDateTime: Instant = Clock.System.now(),
    var endDateTime: Instant = Clock.System.now()
)
