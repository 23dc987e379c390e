package fr.telronex.nornetor.debugMetrics

/**
 * One line of the developer metrics; calls onCounterUpdated whenever it counts something.
 */
interface DebugMetricsCounter {
    val onCounterUpdated: () -> Unit
    fun getFormatted(): String
}
