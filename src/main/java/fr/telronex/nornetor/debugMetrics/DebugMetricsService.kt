/*
 * Keeps the current metrics session and an archive of finished ones. Starting a new session moves
 * the current one into the history, replaces it with a fresh one, and fires the shared update
 * callback.
 */
package fr.telronex.nornetor.debugMetrics

class DebugMetricsService(private val onCounterUpdated: (() -> Unit)) {
    var sessionsHistory = emptyArray<DebugMetricsSession>()
    var currentSession = DebugMetricsSession(DebugMetricsSessionType.launch, onCounterUpdated)

    fun startNewSession(type: DebugMetricsSessionType) {
        sessionsHistory += currentSession
        currentSession = DebugMetricsSession(type, onCounterUpdated)
        onCounterUpdated()
    }
}
