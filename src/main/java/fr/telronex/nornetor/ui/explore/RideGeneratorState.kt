/*
 * Closed set of ride generator states: loading, on hold, an error, an itinerary to display, or
 * navigation to launch.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideGeneratorState {
    /**
     * The base init runs before any subclass property is assigned, so freeze gets each instance at
     * that point.
     */
    init {
        freeze(this)
    }

    object Loading : RideGeneratorState()

    data object OnHold : RideGeneratorState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideGeneratorState()

    data class Display(
        val itinerary: Itinerary,
    ) : RideGeneratorState()

        data class LaunchNavigation(
            val itinerary: Itinerary,
            val itineraryToRide: Itinerary? = null,
        ) : RideGeneratorState()
    }
