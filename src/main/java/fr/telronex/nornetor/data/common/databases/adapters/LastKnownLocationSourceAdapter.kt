/*
 * Stores a LastKnownLocation.Source as its constant name. Unlike the geofence adapter, decoding
 * text that names no constant returns Source.Default instead of throwing.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation

class LastKnownLocationSourceAdapter : ColumnAdapter<LastKnownLocation.Source, String> {

    override fun decode(databaseValue: String): LastKnownLocation.Source {
        return try {
            LastKnownLocation.Source.valueOf(databaseValue)
        } catch (e: IllegalArgumentException) {
            return LastKnownLocation.Source.Default
        }
    }

    override fun encode(value: LastKnownLocation.Source): String {
        return value.name
    }
}
