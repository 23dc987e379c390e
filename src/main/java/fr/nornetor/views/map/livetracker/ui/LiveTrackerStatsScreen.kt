/*
 * Sealed set of route names for the stats navigation host.
 */
package fr.nornetor.views.map.livetracker.ui

sealed class LiveTrackerStatsScreen(val route: String) {
    object LiveTrackerStats : LiveTrackerStatsScreen("live_tracker_stats")
}
