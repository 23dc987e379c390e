package fr.nornetor.wear.gms.viewmodels

import fr.nornetor.wear.utils.WearableNavigationProgress

/**
 * Sealed class representing the current state of navigation progress
 *
 * This class defines various states for navigation progress, encapsulating
 * specific data associated with those states.
 *
 */
sealed class NavDirDataState {
    /**
     * State representing an empty or default state of navigation progress
     *
     * This object indicates that no navigation progress is currently available
     * or that the data is in a default state.
     *
     */
    object Empty : NavDirDataState()

    /**
     * State representing the display of navigation progress
     *
     * This data class holds specific information about navigation progress,
     * including relevant details to be displayed in the UI.
     *
     * @property wearableNavigationProgress A data structure containing the actual navigation progress.
     */
    data class Display(val wearableNavigationProgress: WearableNavigationProgress) : NavDirDataState()

    /**
     * State representing a paused navigation
     *
     * This data class holds specific information about the paused navigation progress.
     *
     * @property wearableNavigationProgress The navigation progress paused.
     */
    data class Pause(val wearableNavigationProgress: WearableNavigationProgress) : NavDirDataState()
}
