/*
 * Counts bearing updates and keeps the latest value. It formats both as one line with the matching
 * cardinal direction, and notifies the listener on each update.
 */
package fr.telronex.nornetor.debugMetrics

import fr.telronex.nornetor.debugMetrics.utils.CardinalDirectionUtils

class BearingCounter(override val onCounterUpdated: (() -> Unit)): DebugMetricsCounter {
    private var count: Int = 0
    private var lastBearing: Double = 0.0

    fun increment(bearing: Double) {
        // The stored bearing is reduced with Kotlin's %, which keeps the sign: 450.0 becomes 90.0,
        // while -90.0 stays -90.0.
        count++
        lastBearing = bearing % 360.0
        onCounterUpdated()
    }

    override fun getFormatted(): String {
        val cardinalDirection = CardinalDirectionUtils.getDirectionFromValue(lastBearing)
        // When the lookup finds no direction for the stored value, the line reports an incorrect
        // bearing instead.
        return if (cardinalDirection != "") {
            "Orientation: $count ($lastBearing° ; $cardinalDirection)"
        }
        else {
            "Orientation: $count (incorrect bearing value)"
        }
    }
}
