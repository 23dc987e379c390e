/*
 * Converts a single Waypoint to and from JSON text for a Room column through the shared
 * GsonWebservices instance, without compression and without catching errors.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.engine.Waypoint

internal class ItineraryWaypointRoomConverter {

    @TypeConverter
    fun getDBValue(waypoint: Waypoint?): String {
        return GsonWebservices.instance.toJson(waypoint)
    }

    @TypeConverter
    fun getModelValue(strWaypoint: String?): Waypoint? {
        return GsonWebservices.instance.fromJson(strWaypoint, Waypoint::class.java)
    }
}
