/*
 * Kinds of session recorded in the debug metrics.
 */
package fr.telronex.nornetor.debugMetrics

enum class DebugMetricsSessionType {
    launch, normal, liveTracking, navigation
}
