package fr.nornetor.core.geolocation.history.repositories;

import java.util.ArrayList;

import fr.nornetor.core.engine.GeoPoint;

/**
 * Developer traces: the Kalman-filtered locations of the current ride, kept to draw them on the
 * map and to bind them to the uploaded trace.
 */
public interface DevToolsTracesRepository {

    void addGeoPointToCurrentKalmanTrace(GeoPoint geoPoint);

    ArrayList<GeoPoint> getCurrentKalmanTrace();

    void bindSessionKalmanGeometryToUserTrace(String sessionId, long traceId);
}
