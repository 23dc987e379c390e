/*
 * Models the navigation lifecycle as a closed set of states: idle, running either on or off the
 * planned track, paused, and stopped with the session's collected stats and trace.
 */
package fr.telronex.nornetor.ui.navigation

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationProgress
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.ui.common.freeze

sealed class NavigationState {
    /**
     * Runs for every subclass instance, so each state object is passed to freeze as it is built.
     */
    init {
        freeze(this)
    }

    data object Idle : NavigationState()

    sealed class Running: NavigationState() {
        data class OnTrack(val navigationProgress: NavigationProgress, val currentItinerary: Itinerary?) : Running()

        data class OffTrack(val currentGeoPoint: GeoPoint?, val lastNavigationProgress: NavigationProgress?, val currentItinerary: Itinerary?) : Running()
    }

    data class Stopped(val navigationProgress: NavigationProgress?, val hasReachedArrival: Boolean, val liveStats: LiveStats, val liveUserTrace: UserTrace?) : NavigationState()

    data class Paused(val navigationProgress: NavigationProgress, val isAutomatic: Boolean) : NavigationState()
}
