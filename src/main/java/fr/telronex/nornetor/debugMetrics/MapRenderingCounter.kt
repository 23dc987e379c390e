/*
 * Tracks how many map renders happened and how many of them were complete, and notifies the
 * listener on each render.
 */
package fr.telronex.nornetor.debugMetrics

class MapRenderingCounter(override val onCounterUpdated: (() -> Unit)): DebugMetricsCounter {
    private var count: Int = 0
    private var fullyRenderedCount: Int = 0
    /**
     * Callback form of increment that can be handed to a renderer. Assigning a different lambda
     * stops renders from reaching the counts.
     */
    var onMapRendered: ((Boolean) -> Unit) = { fullyRendered: Boolean -> increment(fullyRendered) }

    fun increment(fullyRendered: Boolean) {
        count++

        if (fullyRendered) {
            fullyRenderedCount++
        }

        onCounterUpdated()
    }

    override fun getFormatted(): String {
        return "Map rendering count: $count | full rendering: $fullyRenderedCount"
    }
}
