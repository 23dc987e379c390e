/*
 * Event carrying the updated LiveStats in a public, non-final field.
 */
package fr.nornetor.core.activitytracker.events;

import fr.telronex.nornetor.data.userTraceRecording.LiveStats;

public class LiveTrackerStatsUpdatedEvent {

    public LiveStats liveStats;

    public LiveTrackerStatsUpdatedEvent(LiveStats liveStats){
        this.liveStats = liveStats;
    }
}
