/*
 * Event kinds the app sends to a wearable, covering navigation and live-tracker states and errors.
 */
package fr.nornetor.wear.utils;

public enum AppToWearableEvents {
    NavigationProgress,
    NavigationPause,
    LiveTrackerStats,
    LiveTrackerStart,
    NavigationStart,
    NavigationStop,
    LiveTrackerStop,
    LiveTrackerPause,
    LiveTrackerStartError,
    LiveTrackerStartSaveTracesDisable;
}
