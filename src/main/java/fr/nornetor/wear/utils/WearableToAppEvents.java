/*
 * Event kinds a wearable sends to the app, including launch and resume requests.
 */
package fr.nornetor.wear.utils;

public enum WearableToAppEvents {
    LaunchAppOnWearable,
    NavigationProgress,
    NavigationPause,
    LiveTrackerStats,
    LiveTrackerStart,
    NavigationStart,
    NavigationResume,
    LiveTrackerStop,
    LiveTrackerPause,
    LiveTrackerResume;
}
