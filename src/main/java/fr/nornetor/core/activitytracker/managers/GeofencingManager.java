/*
 * Contract for geofences around points where the user stayed still: adding one at a point,
 * handling a geofencing intent with the tracker and recognition managers passed in, clearing them,
 * and listing their points.
 */
package fr.nornetor.core.activitytracker.managers;

import android.content.Context;
import android.content.Intent;

import fr.nornetor.core.engine.GeoPoint;

import java.util.List;

public interface GeofencingManager
{
    void addGeofence(GeoPoint geoPoint);

    void OnreceiveGeofencingEvent(
            Context context,
            Intent intent,
            LiveTrackerManager liveTrackerManager,
            ActivityRecognitionManager activityRecognitionManager
    );

    void resetStillGeofences();

    List<GeoPoint> getUserGeofencesAsGeoPoints();
}
