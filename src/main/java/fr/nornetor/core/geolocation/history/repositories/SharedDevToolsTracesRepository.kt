/*
 * Keeps the current Kalman-filtered trace in memory and, through shared preferences, moves a
 * session's stored Kalman geometry to a key named after the saved trace.
 */
package fr.nornetor.core.geolocation.history.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.Geometry
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SharedDevToolsTracesRepository(
    var logger: Logs?,
    var prefs: SharedPreferencesRepository,
) : DevToolsTracesRepository {

    private val currentKalmanTrace = ArrayList<GeoPoint>()

    override fun addGeoPointToCurrentKalmanTrace(geoPoint: GeoPoint) {
        currentKalmanTrace.add(geoPoint)
    }

    /**
     * Returns the live list itself, so callers see later additions and can modify it.
     */
    override fun getCurrentKalmanTrace(): ArrayList<GeoPoint> = currentKalmanTrace

    override fun bindSessionKalmanGeometryToUserTrace(sessionId: String, traceId: Long) {
        // Any exception while reading or casting yields null, and then neither key is touched.
        val kalmanGeometry = try {
            prefs.getObject("kalman_geometry_for_session_$sessionId", Geometry::class.java) as ArrayList<GeoPoint>
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            null
        }
        kalmanGeometry?.let { geometry ->
            prefs.editObject("kalman_geometry_for_trace_$traceId", geometry)
            prefs.unset("kalman_geometry_for_session_$sessionId")
        }
    }

    companion object
}
