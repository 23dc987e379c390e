/*
 * Counts database operations for the debug metrics text and notifies the listener after each
 * increment so the display can refresh.
 */
package fr.telronex.nornetor.debugMetrics

class DatabaseDebugMetricsCounter(override val onCounterUpdated: (() -> Unit)): DebugMetricsCounter {
    private var count: Int = 0

    fun increment() {
        count++
        onCounterUpdated()
    }

    override fun getFormatted(): String {
        return "Database IO count: $count"
    }
}
