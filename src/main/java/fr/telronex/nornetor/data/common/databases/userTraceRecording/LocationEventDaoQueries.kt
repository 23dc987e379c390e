/*
 * Reads and writes the location events of recording sessions through a SqlDriver. An adapter
 * converts created between Instant and a stored long, and the accelerometer list to and from a
 * string. Reads return Query objects whose listeners attach to the LocationEventDao table. Each
 * write notifies that table after executing, so an observed count or page runs again after any
 * insert or delete, in any session. The paginated read passes each row to a mapper from the
 * caller, and its overload uses that mapper to build LocationEventDao rows.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import fr.telronex.nornetor.data.common.databases.adapters.ListOfNullableInts
import kotlinx.datetime.Instant

public class LocationEventDaoQueries(
  driver: SqlDriver,
  private val LocationEventDaoAdapter: LocationEventDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * COUNT(*) returns 0 for an unknown session, so the mapper always gets a value. With
   * getSessionPaginated it sets the pages to read: 250 events with limitCount 100 need offsets 0,
   * 100 and 200.
   */
  public fun countForSession(sessionId: String): Query<Long> = CountForSessionQuery(sessionId) {
      cursor ->
    cursor.getLong(0)!!
  }

  /**
   * One page of a session's events in recording order; the cursor indices follow the table's
   * column order.
   */
  public fun <T : Any> getSessionPaginated(
    sessionId: String,
    limitCount: Long,
    offsetCount: Long,
    mapper: (
      id: Long,
      created: Instant,
      latitude: Double,
      longitude: Double,
      sessionId: String,
      speed: Double?,
      accuracy: Double?,
      accelerometer: ListOfNullableInts?,
      distanceFromPrevious: Double?,
      elevationFromPrevious: Double?,
      altitude: Double,
    ) -> T,
  ): Query<T> = GetSessionPaginatedQuery(sessionId, limitCount, offsetCount) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      LocationEventDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getString(4)!!,
      cursor.getDouble(5),
      cursor.getDouble(6),
      cursor.getString(7)?.let { LocationEventDaoAdapter.accelerometerAdapter.decode(it) },
      cursor.getDouble(8),
      cursor.getDouble(9),
      cursor.getDouble(10)!!
    )
  }

  /**
   * Passes the row constructor as the mapper. The lambda parameter is named sessionId_ so it does
   * not shadow this function's sessionId argument.
   */
  public fun getSessionPaginated(
    sessionId: String,
    limitCount: Long,
    offsetCount: Long,
  ): Query<LocationEventDao> = getSessionPaginated(sessionId, limitCount, offsetCount) { id,
      created, latitude, longitude, sessionId_, speed, accuracy, accelerometer,
      distanceFromPrevious, elevationFromPrevious, altitude ->
    LocationEventDao(
      id,
      created,
      latitude,
      longitude,
      sessionId_,
      speed,
      accuracy,
      accelerometer,
      distanceFromPrevious,
      elevationFromPrevious,
      altitude
    )
  }

  /**
   * DISTINCT with ORDER BY lists each session once, sorted by the text of its id rather than by
   * time. An empty table gives an empty result.
   */
  public fun getAllSessionIds(): Query<String> = Query(1_288_432_409, arrayOf("LocationEventDao"),
      driver, "LocationEventDao.sq", "getAllSessionIds", """
  |SELECT DISTINCT(sessionId)
  |FROM LocationEventDao
  |ORDER BY sessionId
  """.trimMargin()) { cursor ->
    cursor.getString(0)!!
  }

  public fun add(
    time: Instant,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    sessionId: String,
    speed: Double?,
    accuracy: Double?,
    accelerometer: ListOfNullableInts?,
    delta_distance: Double?,
    delta_elevation: Double?,
  ) {
    // Ten placeholders are filled by ten binds at indices 0 to 9, and id is left out of the column
    // list. delta_distance and delta_elevation fill distanceFromPrevious and
    // elevationFromPrevious. Null values bind as SQL NULL, and the accelerometer list is encoded
    // only when present.
    driver.execute(-1_923_707_163, """
        |INSERT INTO LocationEventDao(created, latitude, longitude, altitude, sessionId, speed, accuracy, accelerometer, distanceFromPrevious, elevationFromPrevious)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindLong(0, LocationEventDaoAdapter.createdAdapter.encode(time))
          bindDouble(1, latitude)
          bindDouble(2, longitude)
          bindDouble(3, altitude)
          bindString(4, sessionId)
          bindDouble(5, speed)
          bindDouble(6, accuracy)
          bindString(7, accelerometer?.let { LocationEventDaoAdapter.accelerometerAdapter.encode(it) })
          bindDouble(8, delta_distance)
          bindDouble(9, delta_elevation)
        }
    notifyQueries(-1_923_707_163) { emit ->
      emit("LocationEventDao")
    }
  }

  public fun deleteSession(sessionId: String) {
    driver.execute(-467_127_528, """
        |DELETE FROM LocationEventDao
        |WHERE sessionId = ?
        """.trimMargin(), 1) {
          bindString(0, sessionId)
        }
    notifyQueries(-467_127_528) { emit ->
      emit("LocationEventDao")
    }
  }

  /**
   * Removes the session's events created after endDatetime; an event at endDatetime itself is
   * kept.
   */
  public fun deleteAfterEndDateTime(sessionId: String, endDatetime: Instant) {
    driver.execute(1_016_377_482, """
        |DELETE FROM LocationEventDao
        |WHERE sessionId = ? AND created > ?
        """.trimMargin(), 2) {
          bindString(0, sessionId)
          // The cutoff is encoded with the same createdAdapter as stored rows, so the > comparison
          // runs on matching long values.
          bindLong(1, LocationEventDaoAdapter.createdAdapter.encode(endDatetime))
        }
    notifyQueries(1_016_377_482) { emit ->
      emit("LocationEventDao")
    }
  }

  private inner class CountForSessionQuery<out T : Any>(
    public val sessionId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("LocationEventDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("LocationEventDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_478_651_907, """
    |SELECT COUNT(*)
    |FROM LocationEventDao
    |WHERE sessionId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, sessionId)
    }

    override fun toString(): String = "LocationEventDao.sq:countForSession"
  }

  private inner class GetSessionPaginatedQuery<out T : Any>(
    public val sessionId: String,
    public val limitCount: Long,
    public val offsetCount: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("LocationEventDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("LocationEventDao", listener = listener)
    }

    /**
     * Ordering by created and then id keeps rows with the same timestamp in a fixed order, so
     * consecutive offsets neither skip nor repeat a row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(795_611_394, """
    |SELECT *
    |FROM LocationEventDao
    |WHERE sessionId = ?
    |ORDER BY created, id
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 3) {
      // Binds follow the placeholders: session, then LIMIT, then OFFSET. For example, limit 100
      // with offset 200 returns rows 201 to 300 of the session.
      bindString(0, sessionId)
      bindLong(1, limitCount)
      bindLong(2, offsetCount)
    }

    override fun toString(): String = "LocationEventDao.sq:getSessionPaginated"
  }
}
