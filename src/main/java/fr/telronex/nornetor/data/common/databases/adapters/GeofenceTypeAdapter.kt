/*
 * Stores a Geofence.Type as its enum constant name and rebuilds it with valueOf, which throws
 * IllegalArgumentException for any text that matches no constant.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.telronex.nornetor.data.activityRecognition.Geofence

class GeofenceTypeAdapter : ColumnAdapter<Geofence.Type, String> {
    override fun decode(databaseValue: String): Geofence.Type {
        return Geofence.Type.valueOf(databaseValue)
    }

    override fun encode(value: Geofence.Type): String {
        return value.name
    }
}
