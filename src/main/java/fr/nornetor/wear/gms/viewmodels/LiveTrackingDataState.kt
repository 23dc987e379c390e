package fr.nornetor.wear.gms.viewmodels

import fr.nornetor.wear.utils.WearableLiveTrackerStats

/**
 * Sealed class representing the current state of live tracking data
 *
 * This class defines various states for live tracking data, encapsulating
 * specific data associated with those states.
 *
 */
sealed class LiveTrackingDataState {
    /**
     * State representing an empty or default state of live tracking data
     *
     * This object indicates that no live tracking data is currently available
     * or that the data is in a default state.
     *
     */
    object Empty : LiveTrackingDataState()

    /**
     * State representing the display of live tracking data
     *
     * This data class holds specific information about live tracking stats,
     * including relevant details to be displayed in the UI.
     *
     * @property wearableLiveTrackerStats A data structure containing the actual live tracking statistics.
     */
    data class Display(val wearableLiveTrackerStats: WearableLiveTrackerStats) : LiveTrackingDataState()

    /**
     * State representing a paused recording
     *
     * This data class holds specific information about the paused recording of live tracking stats.
     *
     * @property wearableLiveTrackerStats The live tracking stats paused.
     */
    data class Pause(val wearableLiveTrackerStats: WearableLiveTrackerStats) : LiveTrackingDataState()
}
