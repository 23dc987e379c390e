/*
 * Wraps an event log table with typed reads, inserts and deletes on top of a SQL driver. Every
 * read returns a Query that decodes rows through the given mapper, turning the stored created
 * number back into an Instant through the adapter. Both queries register their listeners under the
 * EventLogDao table name. add and clearOldLogs notify that same name after writing, so any live
 * query rereads after a change.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

class EventLogDaoQueries(
  driver: SqlDriver,
  val EventLogDaoAdapter: EventLogDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in the order id, created, sessionId, title, tag. Only sessionId
   * may be null; the others are unwrapped with !!.
   */
  fun <T : Any> getForDebugInfo(
    sessionId: String?,
    sessionId_: String?,
    mapper: (
      id: Long,
      created: Instant,
      sessionId: String?,
      title: String,
      tag: String,
    ) -> T,
  ): Query<T> = GetForDebugInfoQuery(sessionId, sessionId_) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      EventLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * The first argument sets the time window and the second selects that session's own rows, so
   * passing different values mixes two sessions in one result.
   */
  fun getForDebugInfo(sessionId: String?, sessionId_: String?): Query<EventLogDao> = getForDebugInfo(sessionId, sessionId_) { id, created, sessionId, title, tag ->
    EventLogDao(
      id,
      created,
      sessionId,
      title,
      tag
    )
  }

  fun <T : Any> getAfterDate(created: Instant, mapper: (
    id: Long,
    created: Instant,
    sessionId: String?,
    title: String,
    tag: String,
  ) -> T): Query<T> = GetAfterDateQuery(created) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      EventLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  fun getAfterDate(created: Instant): Query<EventLogDao> = getAfterDate(created) { id, created_, sessionId, title, tag ->
    EventLogDao(
      id,
      created_,
      sessionId,
      title,
      tag
    )
  }

  fun add(
    created: Instant,
    sessionId: String?,
    title: String,
    tag: String,
  ) {
    // This number is the statement's cache key, and the same key is passed to notifyQueries below.
    driver.execute(1112751951, """
        |INSERT INTO EventLogDao(created, sessionId, title, tag)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, EventLogDaoAdapter.createdAdapter.encode(created))
          bindString(1, sessionId)
          bindString(2, title)
          bindString(3, tag)
        }
    notifyQueries(1112751951) { emit ->
      emit("EventLogDao")
    }
  }

  /**
   * The bound is inclusive, so an event created exactly at the given Instant is deleted, while
   * getAfterDate with that Instant would return it.
   */
  fun clearOldLogs(created: Instant) {
    driver.execute(1284569723, """
        |DELETE FROM EventLogDao
        |WHERE created <= ?
        """.trimMargin(), 1) {
          bindLong(0, EventLogDaoAdapter.createdAdapter.encode(created))
        }
    notifyQueries(1284569723) { emit ->
      emit("EventLogDao")
    }
  }

  /**
   * Its SQL text changes with whether each session argument is null, which is why it runs with no
   * statement key instead of a fixed one.
   */
  inner class GetForDebugInfoQuery<out T : Any>(
    public val sessionId: String?,
    public val sessionId_: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EventLogDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EventLogDao", listener = listener)
    }

    // Returns the session's events plus any event logged within one hour before or after them
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
    |WITH EventsBeforeAndAfterTrace AS (
    |    SELECT
    |        MIN(created) - (60 * 60 * 1000) AS minTime,
    |        MAX(created) + (60 * 60 * 1000) AS maxTime
    |    FROM EventLogDao
    |    WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ?
    |)
    |SELECT e.*
    |FROM EventLogDao e, EventsBeforeAndAfterTrace ebaft
    |WHERE sessionId ${ if (sessionId_ != null) "=" else "IS" } ?
    |   OR (created BETWEEN ebaft.minTime AND ebaft.maxTime)
    |GROUP BY id
    |ORDER BY created
    """.trimMargin(), mapper, 2) {
      // A null session uses IS so that rows with no session match, and a non-null one uses =. If
      // the session has no rows, MIN and MAX are null, BETWEEN matches nothing and the result is
      // empty.
      bindString(0, sessionId)
      bindString(1, sessionId_)
    }

    public override fun toString(): String = "EventLogDao.sq:getForDebugInfo"
  }

  inner class GetAfterDateQuery<out T : Any>(
    public val created: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EventLogDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EventLogDao", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-597792250, """
    |SELECT *
    |FROM EventLogDao
    |WHERE created >= ?
    |ORDER BY created
    """.trimMargin(), mapper, 1) {
      // The Instant is encoded the same way as on insert, so the >= comparison runs on stored
      // values and includes events at exactly this Instant.
      bindLong(0, EventLogDaoAdapter.createdAdapter.encode(created))
    }

    public override fun toString(): String = "EventLogDao.sq:getAfterDate"
  }
}
