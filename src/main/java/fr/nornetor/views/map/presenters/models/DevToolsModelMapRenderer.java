package fr.nornetor.views.map.presenters.models;

import android.location.Location;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.data.activityRecognition.Geofence;

import java.util.List;

/**
 * <p>This interface describes a map renderer for devtools.
 */
public interface DevToolsModelMapRenderer extends ClearableMapViewModelRenderer {

    /**
     *
     * @param geoPoints A Kalman position.
     */
    void addKalmanLocation(GeoPoint geoPoints);

    /**
     *
     * @param geofences List of geofences registered.
     */
    void displayGeoFences(List<Geofence> geofences);

    /**
     *
     * @param geoPoint A position to display.
     */
    void addDebugLocation(GeoPoint geoPoint);

    /**
     *
     * @param location Displays the location radius.
     */
    void updateLocationRadius(Location location);

}
