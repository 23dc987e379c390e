/*
 * Groups one session's counters and renders them as one multi-line text block. Every counter gets
 * the same update callback, so an increment on any of them notifies the owner.
 */
package fr.telronex.nornetor.debugMetrics

class DebugMetricsSession(val type: DebugMetricsSessionType, updatedBlock: () -> Unit) {
    val tiles = NetworkingCounter("Tiles", updatedBlock)
    val backend = NetworkingCounter("Backend", updatedBlock)
    val sdkApi = NetworkingCounter("SDK", updatedBlock)
    val mapRendering = MapRenderingCounter(updatedBlock)
    val locations = LocationsCounter(updatedBlock)
    val database = DatabaseDebugMetricsCounter(updatedBlock)
    val bearing = BearingCounter(updatedBlock)

    fun formatted(): String {
        // The order here sets the line order of the output, one line per counter joined by
        // newlines: tiles first, bearing last.
        val allSubConstants = arrayOf(
            tiles.getFormatted(),
            backend.getFormatted(),
            sdkApi.getFormatted(),
            mapRendering.getFormatted(),
            locations.getFormatted(),
            database.getFormatted(),
            bearing.getFormatted()
        )

        return allSubConstants.joinToString("\n")
    }
}
