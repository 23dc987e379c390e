/*
 * Models navigation as a closed set of states: idle, running either on or off the planned track,
 * paused, and stopped with the trip's stats and recorded trace. Because the class is sealed, a
 * when over it can cover every case without an else. Running groups the two moving states so code
 * can test for either at once. Each state carries what is known at that point, and nullable fields
 * mark data that a state may lack. Every state apart from Idle compares by value, so repeated
 * identical states are equal.
 */
package fr.telronex.nornetor.data.navigation.services

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationProgress
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.ui.common.freeze

sealed class NavigationLifecycleState {
    init {
        // This runs in the parent's constructor, so every subtype instance, including the single
        // Idle object, is passed to freeze once when it is created.
        freeze(this)
    }

    /**
     * Single shared instance. As a data object, it compares equal only to itself and prints as
     * Idle.
     */
    data object Idle : NavigationLifecycleState()

    sealed class Running : NavigationLifecycleState() {
        class OnTrack(
                val navigationProgress: NavigationProgress,
                val currentItinerary: Itinerary?
        ) : Running() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnTrack) return false

                if (navigationProgress != other.navigationProgress) return false
                if (currentItinerary != other.currentItinerary) return false

                return true
            }

            override fun hashCode(): Int {
                var result = navigationProgress.hashCode()
                // A null itinerary adds 0, so the hash is then exactly 31 times the progress hash.
                result = 31 * result + (currentItinerary?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "OnTrack(navigationProgress=$navigationProgress, currentItinerary=$currentItinerary)"
            }
        }

        /**
         * Every field is nullable, and == treats two nulls as equal. An off-track state with no
         * position, no progress and no itinerary therefore equals any other such state.
         */
        class OffTrack(
                val currentGeoPoint: GeoPoint?,
                val lastNavigationProgress: NavigationProgress?,
                val currentItinerary: Itinerary?
        ) : Running() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OffTrack) return false

                if (currentGeoPoint != other.currentGeoPoint) return false
                if (lastNavigationProgress != other.lastNavigationProgress) return false
                if (currentItinerary != other.currentItinerary) return false

                return true
            }

            override fun hashCode(): Int {
                var result = currentGeoPoint?.hashCode() ?: 0
                result = 31 * result + (lastNavigationProgress?.hashCode() ?: 0)
                result = 31 * result + (currentItinerary?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "OffTrack(currentGeoPoint=$currentGeoPoint, lastNavigationProgress=$lastNavigationProgress, currentItinerary=$currentItinerary)"
            }
        }
    }

    /**
     * isAutomatic is part of equality, so an automatic pause and a manual pause at the same
     * progress are different states.
     */
    class Paused(
            val navigationProgress: NavigationProgress,
            val isAutomatic: Boolean
    ) : NavigationLifecycleState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Paused) return false

            if (navigationProgress != other.navigationProgress) return false
            if (isAutomatic != other.isAutomatic) return false

            return true
        }

        override fun hashCode(): Int {
            var result = navigationProgress.hashCode()
            // The flag hashes as 1 or 0, so for the same progress an automatic pause hashes
            // exactly one higher than a manual one.
            result = 31 * result + (if (isAutomatic) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Paused(navigationProgress=$navigationProgress, isAutomatic=$isAutomatic)"
        }
    }


    /**
     * Unlike in Paused, progress may be null here, while liveStats is always required.
     * hasReachedArrival tells a stop at the arrival from other stops.
     */
    class Stopped(
            val navigationProgress: NavigationProgress?,
            val hasReachedArrival: Boolean,
            val liveStats: LiveStats,
            val liveUserTrace: UserTrace?
    ) : NavigationLifecycleState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stopped) return false

            if (navigationProgress != other.navigationProgress) return false
            if (hasReachedArrival != other.hasReachedArrival) return false
            if (liveStats != other.liveStats) return false
            if (liveUserTrace != other.liveUserTrace) return false

            return true
        }

        override fun hashCode(): Int {
            // The four fields are combined left to right with factor 31, and nulls contribute 0,
            // as in the other states.
            var result = navigationProgress?.hashCode() ?: 0
            result = 31 * result + (if (hasReachedArrival) 1 else 0)
            result = 31 * result + liveStats.hashCode()
            result = 31 * result + (liveUserTrace?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Stopped(navigationProgress=$navigationProgress, hasReachedArrival=$hasReachedArrival, liveStats=$liveStats, liveUserTrace=$liveUserTrace)"
        }

    }
}
