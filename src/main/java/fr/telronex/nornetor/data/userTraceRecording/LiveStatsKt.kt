/*
 * Updates live statistics in place from each new location event.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.telronex.nornetor.units.Calories

fun LiveStats.updateWithLocationEvent(
    locationEvent: LocationEvent,
    currentIndex: Int,
    pauseIndices: List<Int>
) {
    // With a pause at index 5, events 5 to 7 add no duration, distance or elevation, while event 8
    // does. endDateTime still advances, so the paused gap is never counted.
    if (pauseIndices.isEmpty() ||
        pauseIndices.last() < currentIndex - 2 // Skip accumulation right after a pause
    ) {
        this.duration += (locationEvent.created - this.endDateTime).inWholeMilliseconds / 1000.0
        this.distance += locationEvent.distanceFromPrevious
        if (locationEvent.elevationFromPrevious < 0.0)
            this.verticalLoss -= locationEvent.elevationFromPrevious
        else this.verticalGain += locationEvent.elevationFromPrevious
    }

    this.maxSpeed = this.maxSpeed.coerceAtLeast(locationEvent.speed)
    this.realSpeed = locationEvent.speed
    // Running mean over currentIndex samples: an average of 10 at index 3 with speed 16 gives
    // (10*2+16)/3 = 12.
    this.avgSpeed = (this.avgSpeed * (currentIndex - 1) + locationEvent.speed) / currentIndex

    this.endDateTime = locationEvent.created
    this.calories = Calories.getValue(this.duration)
}
