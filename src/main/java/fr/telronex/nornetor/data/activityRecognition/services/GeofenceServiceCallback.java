package fr.telronex.nornetor.data.activityRecognition.services;

/**
 * This interface represents the callback used to inform the app
 * when the user leaves a geofence when tracking.
 */
public interface GeofenceServiceCallback {
    /**
     * Called when the user leaves the geofence with the [geofenceId].
     */
    void onGeofenceExit(String geofenceId);
}
