/*
 * Reads and writes rows of the GeofenceDao table through a SqlDriver, turning each result row into
 * either a caller-built value or a GeofenceDao. Every read maps columns 0 to 6 in the same order:
 * id, created (decoded from a Long), regionId, latitude, longitude, the nullable radius, and type
 * (decoded from a String). Each write method runs its statement and then notifies listeners keyed
 * on "GeofenceDao", so any Query observing that table re-executes. The two queries that take an
 * argument use inner query classes, which bind that argument each time they run and register their
 * listeners under the same table key.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import fr.telronex.nornetor.data.activityRecognition.Geofence

import kotlinx.datetime.Instant

public class GeofenceDaoQueries(
  driver: SqlDriver,
  public val GeofenceDaoAdapter: GeofenceDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns only rows of type 'Other', newest first, capped at `value` rows; for example, value 3
   * with five such rows yields the three most recent. The `!!` reads throw if a non-null column
   * holds NULL, while radius stays nullable.
   */
  public fun <T : Any> getOthersForStartMonitoring(`value`: Long, mapper: (
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    radius: Long?,
    type: Geofence.Type,
  ) -> T): Query<T> = GetOthersForStartMonitoringQuery(value) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      GeofenceDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5),
      GeofenceDaoAdapter.typeAdapter.decode(cursor.getString(6)!!)
    )
  }

  /**
   * Same query, with each row built into a GeofenceDao instead of a caller type.
   */
  public fun getOthersForStartMonitoring(`value`: Long): Query<GeofenceDao> =
      getOthersForStartMonitoring(value) { id, created, regionId, latitude, longitude, radius, type
    ->
    GeofenceDao(
      id,
      created,
      regionId,
      latitude,
      longitude,
      radius,
      type
    )
  }

  /**
   * Excludes rows whose stored type text is exactly 'Other'. No ORDER BY is given, so row order is
   * whatever the database returns.
   */
  public fun <T : Any> getLatestTypesForStartMonitoring(mapper: (
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    radius: Long?,
    type: Geofence.Type,
  ) -> T): Query<T> = Query(518874431, arrayOf("GeofenceDao"), driver,
      "GeofenceDao.sq", "getLatestTypesForStartMonitoring",
      "SELECT * FROM GeofenceDao WHERE type != 'Other'") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      GeofenceDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5),
      GeofenceDaoAdapter.typeAdapter.decode(cursor.getString(6)!!)
    )
  }

  public fun getLatestTypesForStartMonitoring(): Query<GeofenceDao> =
      getLatestTypesForStartMonitoring { id, created, regionId, latitude, longitude, radius, type ->
    GeofenceDao(
      id,
      created,
      regionId,
      latitude,
      longitude,
      radius,
      type
    )
  }

  /**
   * Unfiltered and unordered read of every row. The mapping matches the other reads, so a column
   * change must be made in all of them.
   */
  public fun <T : Any> getAll(mapper: (
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    radius: Long?,
    type: Geofence.Type,
  ) -> T): Query<T> = Query(-1908235571, arrayOf("GeofenceDao"), driver, "GeofenceDao.sq", "getAll",
      """
  |SELECT *
  |FROM GeofenceDao
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      GeofenceDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5),
      GeofenceDaoAdapter.typeAdapter.decode(cursor.getString(6)!!)
    )
  }

  public fun getAll(): Query<GeofenceDao> = getAll { id, created, regionId, latitude, longitude,
      radius, type ->
    GeofenceDao(
      id,
      created,
      regionId,
      latitude,
      longitude,
      radius,
      type
    )
  }

  /**
   * Matches on the type encoded by the same adapter used in add and updateType, so stored and
   * queried values agree. Rows come back oldest first.
   */
  public fun <T : Any> getForType(type: Geofence.Type, mapper: (
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    radius: Long?,
    type: Geofence.Type,
  ) -> T): Query<T> = GetForTypeQuery(type) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      GeofenceDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5),
      GeofenceDaoAdapter.typeAdapter.decode(cursor.getString(6)!!)
    )
  }

  public fun getForType(type: Geofence.Type): Query<GeofenceDao> = getForType(type) { id, created,
      regionId, latitude, longitude, radius, type_ ->
    GeofenceDao(
      id,
      created,
      regionId,
      latitude,
      longitude,
      radius,
      type_
    )
  }

  /**
   * The id is not supplied; only the six listed columns are written.
   */
  public fun add(
    type: Geofence.Type,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    radius: Long?,
  ) {
    // Bind indexes follow the INSERT column list (type first), which differs from the SELECT
    // column order used when reading.
    driver.execute(474393471, """
        |INSERT INTO GeofenceDao(type, created, regionId, latitude, longitude, radius)
        |VALUES (?,?,?,?,?,?)
        """.trimMargin(), 6) {
          bindString(0, GeofenceDaoAdapter.typeAdapter.encode(type))
          bindLong(1, GeofenceDaoAdapter.createdAdapter.encode(created))
          bindString(2, regionId)
          bindDouble(3, latitude)
          bindDouble(4, longitude)
          // A null radius is bound as SQL NULL, which is why the read side uses getLong(5) without
          // `!!`.
          bindLong(5, radius)
        }
    // Notification comes after the insert, so listeners that re-query see the new row.
    notifyQueries(474393471) { emit -> emit("GeofenceDao") }
  }

  /**
   * If no row has this id, nothing changes, but listeners are still notified.
   */
  public fun updateType(type: Geofence.Type, id: Long) {
    driver.execute(2055218949, """
        |UPDATE GeofenceDao
        |SET type = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindString(0, GeofenceDaoAdapter.typeAdapter.encode(type))
          bindLong(1, id)
        }
    notifyQueries(2055218949) { emit -> emit("GeofenceDao") }
  }

  public fun deleteForId(id: Long) {
    driver.execute(-1274324553, """
        |DELETE FROM GeofenceDao
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, id)
        }
    notifyQueries(-1274324553) { emit -> emit("GeofenceDao") }
  }

  /**
   * Keeps only the 100 newest 'Other' rows. With 130 of them, the 30 with the oldest created
   * values are deleted; rows of other types are never touched.
   */
  public fun deleteOldOtherGeofences() {
    driver.execute(-391225539, """
        |DELETE FROM GeofenceDao
        |WHERE type = "Other" AND id NOT IN (
        |    SELECT id
        |    FROM GeofenceDao
        |    WHERE type = "Other"
        |    ORDER BY created DESC LIMIT 100
        |)
        """.trimMargin(), 0)
    notifyQueries(-391225539) { emit -> emit("GeofenceDao") }
  }

  /**
   * Declared as an inner class so that it shares the outer driver and adapter. The stored limit is
   * rebound on every re-execution triggered by a notification.
   */
  public inner class GetOthersForStartMonitoringQuery<out T : Any>(
    public val `value`: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("GeofenceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("GeofenceDao", listener = listener)
    }

    /**
     * The limit is bound as parameter 0 when the query runs, not when the object is built.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-93828776,
        """SELECT  * FROM GeofenceDao WHERE type = 'Other' ORDER BY created DESC LIMIT ?""",
        mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "GeofenceDao.sq:getOthersForStartMonitoring"
  }

  public inner class GetForTypeQuery<out T : Any>(
    public val type: Geofence.Type,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("GeofenceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("GeofenceDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1585137969,
        """
    |SELECT *
    |FROM GeofenceDao
    |WHERE type = ?
    |ORDER BY created ASC
    """.trimMargin(), mapper, 1) {
      // The type is encoded at each execution, so the stored `type` value is what gets matched.
      bindString(0, GeofenceDaoAdapter.typeAdapter.encode(type))
    }

    override fun toString(): String = "GeofenceDao.sq:getForType"
  }
}
