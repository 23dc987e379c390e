/*
 * Converts one cursor row of a geofence query into whatever value the mapper returns, after
 * decoding the created and type columns with the query's adapters.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.db.SqlCursor
import fr.telronex.nornetor.data.activityRecognition.Geofence
import kotlinx.datetime.Instant

internal class OthersForStartMonitoringCursorMapper(
  private val mapper: (
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    expiry: Long?,
    type: Geofence.Type
  ) -> Any,
  private val queries: GeofenceDaoQueries,
) : (SqlCursor) -> Any {
  /**
   * Positions 0 to 6 must match the query's column order; every column except expiry at 5 is
   * forced non-null, so a null there throws.
   */
  override fun invoke(cursor: SqlCursor): Any =
    mapper(
      cursor.getLong(0)!!,
      queries.GeofenceDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5),
      queries.GeofenceDaoAdapter.typeAdapter.decode(cursor.getString(6)!!)
    )
}
