/*
 * Declares starting monitoring of a list of Geofence regions and clearing that monitoring.
 */
package fr.telronex.nornetor.data.activityRecognition.services;

import fr.telronex.nornetor.data.activityRecognition.Geofence;

import java.util.List;

public interface NativeGeofenceService {
    void startMonitoringNative(List<Geofence> geofences);
    void clearMonitoringNative();
}
