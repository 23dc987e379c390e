/*
 * Reads, inserts, deletes and updates rows of the UserTraceLogDao table through a SqlDriver. The
 * adapters in UserTraceLogDaoAdapter convert created (an Instant) and geometryTimes (a List<Long>)
 * to and from the Long and String column values. Each read has two forms: a generic one that
 * passes columns 0 to 6 to a caller lambda, and an overload that builds a UserTraceLogDao from the
 * same columns. Read results are Query objects whose inner classes listen on the "UserTraceLogDao"
 * table. Each write calls notifyQueries for that table after executing, so listening queries are
 * told to re-run after add, clearOldLogs or updateUserTraceId.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

/**
 * The adapter's encode and decode must match each other, because rows written by add are read back
 * through the same adapter.
 */
public class UserTraceLogDaoQueries(
  driver: SqlDriver,
  public val UserTraceLogDaoAdapter: UserTraceLogDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes follow the table's column order for SELECT *. Only userTraceId at index 3 is
   * read without !!, so a NULL in any other column throws a NullPointerException while mapping.
   */
  public fun <T : Any> get(userTraceId: Long?, mapper: (
    id: Long,
    created: Instant,
    localId: String,
    userTraceId: Long?,
    encodedLineStringGeometry: String,
    geometryTimes: List<Long>,
    source: String,
  ) -> T): Query<T> = GetQuery(userTraceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      UserTraceLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      UserTraceLogDaoAdapter.geometryTimesAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)!!
    )
  }

  /**
   * The SQL has LIMIT 1, so at most one row comes back even when several share the same
   * userTraceId.
   */
  public fun get(userTraceId: Long?): Query<UserTraceLogDao> = get(userTraceId) { id, created,
      localId, userTraceId_, encodedLineStringGeometry, geometryTimes, source ->
    UserTraceLogDao(
      id,
      created,
      localId,
      userTraceId_,
      encodedLineStringGeometry,
      geometryTimes,
      source
    )
  }

  /**
   * Uses the same column mapping as get, but filters on localId, which is bound as a String.
   */
  public fun <T : Any> getByLocalId(localId: String, mapper: (
    id: Long,
    created: Instant,
    localId: String,
    userTraceId: Long?,
    encodedLineStringGeometry: String,
    geometryTimes: List<Long>,
    source: String,
  ) -> T): Query<T> = GetByLocalIdQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      UserTraceLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      UserTraceLogDaoAdapter.geometryTimesAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)!!
    )
  }

  public fun getByLocalId(localId: String): Query<UserTraceLogDao> = getByLocalId(localId) { id,
      created, localId_, userTraceId, encodedLineStringGeometry, geometryTimes, source ->
    UserTraceLogDao(
      id,
      created,
      localId_,
      userTraceId,
      encodedLineStringGeometry,
      geometryTimes,
      source
    )
  }

  /**
   * The lower bound is inclusive and rows come back in ascending created order.
   */
  public fun <T : Any> getAfterDate(created: Instant, mapper: (
    id: Long,
    created: Instant,
    localId: String,
    userTraceId: Long?,
    encodedLineStringGeometry: String,
    geometryTimes: List<Long>,
    source: String,
  ) -> T): Query<T> = GetAfterDateQuery(created) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      UserTraceLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      UserTraceLogDaoAdapter.geometryTimesAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)!!
    )
  }

  public fun getAfterDate(created: Instant): Query<UserTraceLogDao> = getAfterDate(created) { id,
      created_, localId, userTraceId, encodedLineStringGeometry, geometryTimes, source ->
    UserTraceLogDao(
      id,
      created_,
      localId,
      userTraceId,
      encodedLineStringGeometry,
      geometryTimes,
      source
    )
  }

  public fun add(
    created: Instant,
    localId: String,
    userTraceId: Long?,
    encodedLineStringGeometry: String,
    geometryTimes: List<Long>,
    source: String,
  ) {
    // id is absent from the column list, so this statement supplies no id value.
    driver.execute(669972399, """
        |INSERT INTO UserTraceLogDao(created, localId, userTraceId, encodedLineStringGeometry, geometryTimes, source)
        |VALUES (?, ?, ?, ?,?,?)
        """.trimMargin(), 6) {
          // The SQL compares created as the encoded Long, so clearOldLogs and getAfterDate follow
          // the order of that encoding rather than of Instant itself.
          bindLong(0, UserTraceLogDaoAdapter.createdAdapter.encode(created))
          bindString(1, localId)
          // A null userTraceId is bound as SQL NULL, which leaves the log unlinked.
          bindLong(2, userTraceId)
          bindString(3, encodedLineStringGeometry)
          bindString(4, UserTraceLogDaoAdapter.geometryTimesAdapter.encode(geometryTimes))
          bindString(5, source)
        }
    // Notifying "UserTraceLogDao" wakes every listener that the three query classes registered.
    notifyQueries(669972399) { emit ->
      emit("UserTraceLogDao")
    }
  }

  /**
   * Deletes rows up to and including the cutoff. For example, rows at 5, 10 and 15 with a cutoff
   * of 10 lose 5 and 10, while getAfterDate(10) on the same rows would have returned 10 and 15.
   */
  public fun clearOldLogs(created: Instant) {
    driver.execute(-366039525, """
        |DELETE FROM UserTraceLogDao
        |WHERE created <= ?
        """.trimMargin(), 1) {
          bindLong(0, UserTraceLogDaoAdapter.createdAdapter.encode(created))
        }
    notifyQueries(-366039525) { emit ->
      emit("UserTraceLogDao")
    }
  }

  /**
   * Changes every row with this localId, not just one. Passing null unlinks those rows, and
   * get(null) can then find them.
   */
  public fun updateUserTraceId(userTraceId: Long?, localId: String) {
    driver.execute(1935078650, """
        |UPDATE UserTraceLogDao
        |SET userTraceId = ?
        |WHERE localId = ?
        """.trimMargin(), 2) {
          bindLong(0, userTraceId)
          bindString(1, localId)
        }
    notifyQueries(1935078650) { emit ->
      emit("UserTraceLogDao")
    }
  }

  /**
   * Registers and removes its listener on the same table name that the writes notify, so it stays
   * live until removeListener is called.
   */
  public inner class GetQuery<out T : Any>(
    public val userTraceId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceLogDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceLogDao", listener = listener)
    }

    // A null id only matches with IS, since NULL = NULL is never true in SQL
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT *
    |FROM UserTraceLogDao
    |WHERE userTraceId ${ if (userTraceId == null) "IS" else "=" } ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      // When userTraceId is null, this binds NULL into "IS ?", which matches rows whose
      // userTraceId is NULL.
      bindLong(0, userTraceId)
    }

    override fun toString(): String = "UserTraceLogDao.sq:get"
  }

  public inner class GetByLocalIdQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceLogDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceLogDao", listener = listener)
    }

    /**
     * Unlike GetQuery, the SQL text here never changes, so a fixed identifier is passed.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1874327669, """
    |SELECT *
    |FROM UserTraceLogDao
    |WHERE localId = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceLogDao.sq:getByLocalId"
  }

  /**
   * Holds the cutoff Instant, which is encoded by createdAdapter only when execute runs.
   */
  public inner class GetAfterDateQuery<out T : Any>(
    public val created: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceLogDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceLogDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2046565798, """
    |SELECT *
    |FROM  UserTraceLogDao
    |WHERE created >= ?
    |ORDER BY created
    """.trimMargin(), mapper, 1) {
      // The same encoding used when inserting, so the >= comparison is made on matching Long
      // values.
      bindLong(0, UserTraceLogDaoAdapter.createdAdapter.encode(created))
    }

    override fun toString(): String = "UserTraceLogDao.sq:getAfterDate"
  }
}
