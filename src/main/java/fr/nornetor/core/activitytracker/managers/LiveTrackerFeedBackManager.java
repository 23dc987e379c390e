/*
 * Callbacks on each live-tracker location update and lifecycle change, plus a switch reporting
 * whether this feedback is active.
 */
package fr.nornetor.core.activitytracker.managers;

import fr.nornetor.core.engine.GeoPoint;

public interface LiveTrackerFeedBackManager
{
    void onLocationUpdated(GeoPoint point);
    void onLiveTrackerStarted();
    void onLiveTrackerResumed();
    void onLiveTrackerPaused();
    void onLiveTrackerStopped();

    boolean isEnabled();
}
