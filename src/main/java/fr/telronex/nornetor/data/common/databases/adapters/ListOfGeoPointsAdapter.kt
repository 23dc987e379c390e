/*
 * Maps a list of GeoPoint values to and from one text column, delegating both directions to
 * GeometryEncoder, so the stored text follows that encoder's format.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.extensions.GeometryEncoder

class ListOfGeoPointsAdapter : ColumnAdapter<List<GeoPoint>, String> {

    override fun decode(databaseValue: String): List<GeoPoint> {
        return GeometryEncoder.decode(databaseValue)
    }

    override fun encode(value: List<GeoPoint>): String {
        return GeometryEncoder.encode(value)
    }
}
