/*
 * Gives typed SQLDelight access to the CurrentSessionDataDao table through two read queries and
 * four write statements. Reads return Query objects whose mapper turns cursor columns into values,
 * decoding pauseIndices and endDateTime through the injected adapter, while writes encode the same
 * fields with that adapter before binding. Each write calls notifyQueries for
 * CurrentSessionDataDao after executing, which re-triggers listeners registered by GetQuery and
 * UnconsolidatedSessionsQuery so observers see fresh rows.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

class CurrentSessionDataDaoQueries(
  driver: SqlDriver,
  private val CurrentSessionDataDaoAdapter: CurrentSessionDataDao.Adapter,
  private val LocationEventDaoAdapter: LocationEventDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position from SELECT *, so this depends on the table's column order being
   * sessionId, recordSource, pauseIndices, endDateTime; a null endDateTime skips decoding and
   * reaches the mapper as null.
   */
  public fun <T : Any> get(sessionId: String, mapper: (sessionId: String, recordSource: String,
      pauseIndices: List<Int>, endDateTime: Instant?) -> T): Query<T> = GetQuery(sessionId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      CurrentSessionDataDaoAdapter.pauseIndicesAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)?.let { CurrentSessionDataDaoAdapter.endDateTimeAdapter.decode(it) }
    )
  }

  public fun get(sessionId: String): Query<CurrentSessionDataDao> = get(sessionId) { sessionId_,
      recordSource, pauseIndices, endDateTime ->
    CurrentSessionDataDao(
      sessionId_,
      recordSource,
      pauseIndices,
      endDateTime
    )
  }

  /**
   * Unlike get, startDateTime and endDateTime arrive as raw Longs from MIN/MAX, not decoded
   * Instants, while nbLocations is non-null because COUNT always yields a number.
   */
  public fun <T : Any> unconsolidatedSessions(created: Instant, mapper: (sessionId: String,
      recordSource: String, startDateTime: Long?, endDateTime: Long?, nbLocations: Long) -> T): Query<T> =
      UnconsolidatedSessionsQuery(created) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2),
      cursor.getLong(3),
      cursor.getLong(4)!!
    )
  }

  public fun unconsolidatedSessions(created: Instant): Query<UnconsolidatedSessions> =
      unconsolidatedSessions(created) { sessionId, recordSource, startDateTime, endDateTime,
      nbLocations ->
    UnconsolidatedSessions(
      sessionId,
      recordSource,
      startDateTime,
      endDateTime,
      nbLocations
    )
  }

  public fun delete(sessionId: String): Unit {
    driver.execute(-65717235, """
        |DELETE FROM CurrentSessionDataDao
        |WHERE sessionId = ?
        """.trimMargin(), 1) {
          bindString(0, sessionId)
    }
    // Without this notification, live get or unconsolidatedSessions queries would keep showing the
    // deleted row.
    notifyQueries(-65717235) { emit ->
      emit("CurrentSessionDataDao")
    }
  }

  public fun add(
    sessionId: String,
    recordSource: String,
    pauseIndices: List<Int>,
    endDateTime: Instant?,
  ): Unit {
    driver.execute(1374367103, """
        |INSERT INTO CurrentSessionDataDao
        |(sessionId, recordSource, pauseIndices,endDateTime)
        |VALUES (?,?,?,?)
        """.trimMargin(), 4) {
          bindString(0, sessionId)
          bindString(1, recordSource)
          bindString(2, CurrentSessionDataDaoAdapter.pauseIndicesAdapter.encode(pauseIndices))
          // A null endDateTime binds SQL NULL instead of an encoded value.
          bindLong(3, endDateTime?.let { CurrentSessionDataDaoAdapter.endDateTimeAdapter.encode(it) })
    }
    notifyQueries(1374367103) { emit ->
      emit("CurrentSessionDataDao")
    }
  }

  /**
   * Replaces the whole stored list with the newly encoded one; if no row has this sessionId
   * nothing changes and no error is raised.
   */
  public fun updatePausesIndices(pauseIndices: List<Int>, sessionId: String): Unit {
    driver.execute(-846669249, """
        |UPDATE CurrentSessionDataDao
        |SET pauseIndices = ?
        |WHERE sessionId = ?
        """.trimMargin(), 2) {
          bindString(0, CurrentSessionDataDaoAdapter.pauseIndicesAdapter.encode(pauseIndices))
          bindString(1, sessionId)
    }
    notifyQueries(-846669249) { emit ->
      emit("CurrentSessionDataDao")
    }
  }

  /**
   * Passing null clears the end time of an existing session.
   */
  public fun updateEndDateTime(endDateTime: Instant?, sessionId: String): Unit {
    driver.execute(1148203371, """
        |UPDATE CurrentSessionDataDao
        |SET endDateTime = ?
        |WHERE sessionId = ?
        """.trimMargin(), 2) {
          bindLong(0, endDateTime?.let { CurrentSessionDataDaoAdapter.endDateTimeAdapter.encode(it) })
          bindString(1, sessionId)
    }
    notifyQueries(1148203371) { emit ->
      emit("CurrentSessionDataDao")
    }
  }

  inner class GetQuery<out T : Any>(
    public val sessionId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("CurrentSessionDataDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("CurrentSessionDataDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(1374372916, """
          |SELECT *
          |FROM CurrentSessionDataDao
          |WHERE sessionId = ?
          """.trimMargin(), mapper, 1) {
            bindString(0, sessionId)
      }

    override fun toString(): String = "CurrentSessionDataDao.sq:get"
  }

  inner class UnconsolidatedSessionsQuery<out T : Any>(
    public val created: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on all three tables the SQL reads, so a new location event or a new UserTraceDao
     * row also re-runs this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("CurrentSessionDataDao", "LocationEventDao", "UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("CurrentSessionDataDao", "LocationEventDao", "UserTraceDao", listener = listener)
    }

    /**
     * The inner join drops sessions with no location event after the cutoff, and sessions whose id
     * already appears as a UserTraceDao localId are excluded. The comparison is strict: with
     * events at 10, 20 and 30 and created encoded as 15, the row gets startDateTime 20,
     * endDateTime 30 and nbLocations 2, and an event at exactly 15 would not count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-1207187917, """
          |SELECT CurrentSessionDataDao.sessionId, CurrentSessionDataDao.recordSource, MIN(created) AS startDateTime, MAX(created) AS endDateTime, COUNT(LocationEventDao.created) AS nbLocations
          |FROM CurrentSessionDataDao
          |JOIN LocationEventDao ON LocationEventDao.sessionId = CurrentSessionDataDao.sessionId
          |WHERE CurrentSessionDataDao.sessionId NOT IN(
          |   SELECT localId FROM UserTraceDao
          |)
          |AND LocationEventDao.created > ?
          |GROUP BY CurrentSessionDataDao.sessionId
          """.trimMargin(), mapper, 1) {
            // Encoded with LocationEventDao's created adapter because the parameter is compared
            // against that column.
            bindLong(0, LocationEventDaoAdapter.createdAdapter.encode(created))
      }

    override fun toString(): String = "CurrentSessionDataDao.sq:unconsolidatedSessions"
  }
}
