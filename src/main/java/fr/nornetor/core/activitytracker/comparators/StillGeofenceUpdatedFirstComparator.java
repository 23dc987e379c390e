/*
 * Orders still geofences by their lastUpdated time in descending order, so the most recently
 * updated comes first. A null geofence, or one without a timestamp, sorts before any dated one.
 */
package fr.nornetor.core.activitytracker.comparators;

import fr.nornetor.core.activitytracker.StillGeofence;

import java.util.Comparator;

public class StillGeofenceUpdatedFirstComparator implements Comparator<StillGeofence>
{
    @Override
    public int compare(StillGeofence o1, StillGeofence o2)
    {
        if(    o1 != null
            && o1.lastUpdated != null
            && o2 != null
            && o2.lastUpdated != null
        ) {
            // inversion of parameters because we want the last updated one first
            return o1.lastUpdated.compareTo(o2.lastUpdated) * -1;
        }

        // For example, an undated o1 and a dated o2 return -1, so the undated one is placed first;
        // two undated ones compare equal.
        if(o1 == null || o1.lastUpdated == null) return (o2 == null || o2.lastUpdated == null) ? 0 : -1;

        if(o2 == null || o2.lastUpdated == null) return 1;

        return 0;
    }
}
