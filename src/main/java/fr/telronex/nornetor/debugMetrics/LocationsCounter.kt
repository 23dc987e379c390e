/*
 * Counts location updates received and notifies the listener after each one so the displayed text
 * can refresh.
 */
package fr.telronex.nornetor.debugMetrics

class LocationsCounter(override val onCounterUpdated: (() -> Unit)): DebugMetricsCounter {
    private var count: Int = 0

    fun increment() {
        count++
        onCounterUpdated()
    }

    override fun getFormatted(): String {
        return "Locations count: $count"
    }
}
