/*
 * Runs the SQL reads and writes for the LastKnownLocationDao table through a SqlDriver and turns
 * each row into values the caller builds. Reads return lazy Query objects. Each mapper receives
 * the columns by position (id, created, latitude, longitude, source) and decodes created and
 * source through the injected adapter. Writes execute a statement and then notify listeners keyed
 * on the LastKnownLocationDao table name. Because of that, queries built here learn of changes
 * made by add and keepOnlyMostRecent.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation

import kotlinx.datetime.Instant

public class LastKnownLocationDaoQueries(
  driver: SqlDriver,
  private val LastKnownLocationDaoAdapter: LastKnownLocationDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns the rows whose created is at or after the given instant, newest first. It uses its own
   * Query subclass so the instant can be bound as a parameter. SELECT * is read by index, so the
   * cursor positions here must follow the table's column order.
   */
  public fun <T : Any> getMostRecent(created: Instant, mapper: (
    id: Long,
    created: Instant,
    latitude: Double,
    longitude: Double,
    source: LastKnownLocation.Source,
  ) -> T): Query<T> = GetMostRecentQuery(created) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      LastKnownLocationDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      LastKnownLocationDaoAdapter.sourceAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getMostRecent(created: Instant): Query<LastKnownLocationDao> = getMostRecent(created) { id, created_, latitude, longitude, source ->
    LastKnownLocationDao(
      id,
      created_,
      latitude,
      longitude,
      source
    )
  }

  /**
   * Lists every row with no ordering clause, so the row order is whatever the database returns.
   */
  public fun <T : Any> getAll(mapper: (
    id: Long,
    created: Instant,
    latitude: Double,
    longitude: Double,
    source: LastKnownLocation.Source,
  ) -> T): Query<T> = Query(1_877_280_039, arrayOf("LastKnownLocationDao"), driver, "LastKnownLocationDao.sq", "getAll", """
  |SELECT *
  |FROM LastKnownLocationDao
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      LastKnownLocationDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      LastKnownLocationDaoAdapter.sourceAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getAll(): Query<LastKnownLocationDao> = getAll { id, created, latitude, longitude, source ->
    LastKnownLocationDao(
      id,
      created,
      latitude,
      longitude,
      source
    )
  }

  /**
   * Yields at most one row, the one with the newest created; an empty table gives no row.
   */
  public fun <T : Any> getLastKnown(mapper: (
    id: Long,
    created: Instant,
    latitude: Double,
    longitude: Double,
    source: LastKnownLocation.Source,
  ) -> T): Query<T> = Query(-482_968_237, arrayOf("LastKnownLocationDao"), driver, "LastKnownLocationDao.sq", "getLastKnown", """
  |SELECT *
  |FROM LastKnownLocationDao
  |ORDER BY created DESC
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      LastKnownLocationDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      LastKnownLocationDaoAdapter.sourceAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getLastKnown(): Query<LastKnownLocationDao> = getLastKnown { id, created, latitude, longitude, source ->
    LastKnownLocationDao(
      id,
      created,
      latitude,
      longitude,
      source
    )
  }

  public fun add(
    created: Instant,
    latitude: Double,
    longitude: Double,
    source: LastKnownLocation.Source,
  ) {
    // The id is left out of the insert so the database assigns it, while created and source are
    // stored in the adapter's encoded long and string forms.
    driver.execute(-2_140_866_715, """
        |INSERT INTO LastKnownLocationDao(created, latitude, longitude, source)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, LastKnownLocationDaoAdapter.createdAdapter.encode(created))
          bindDouble(1, latitude)
          bindDouble(2, longitude)
          bindString(3, LastKnownLocationDaoAdapter.sourceAdapter.encode(source))
        }
    // Without this emit, queries observing the table would keep their old result and not see the
    // new row.
    notifyQueries(-2_140_866_715) { emit ->
      emit("LastKnownLocationDao")
    }
  }

  /**
   * Deletes all rows except the value newest by created. For example, value 3 with 5 rows keeps
   * the 3 latest, and value 0 makes the subquery empty, which deletes every row.
   */
  public fun keepOnlyMostRecent(value: Long) {
    driver.execute(-581_410_773, """
        |DELETE FROM LastKnownLocationDao
        |WHERE id NOT IN (
        |  SELECT id
        |  FROM LastKnownLocationDao
        |  ORDER BY created DESC
        |  LIMIT ?
        |)
        """.trimMargin(), 1) {
          bindLong(0, value)
        }
    notifyQueries(-581_410_773) { emit ->
      emit("LastKnownLocationDao")
    }
  }

  /**
   * Keeps the created bound so every execute rebinds the same instant. Listeners attach to the
   * table name that add and keepOnlyMostRecent emit.
   */
  private inner class GetMostRecentQuery<out T : Any>(
    public val created: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("LastKnownLocationDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("LastKnownLocationDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_626_467_976, """
    |SELECT *
    |FROM LastKnownLocationDao
    |WHERE created >= ?
    |ORDER BY created DESC
    """.trimMargin(), mapper, 1) {
      // The instant is encoded with the same adapter used on insert, so the >= comparison runs on
      // the stored long values.
      bindLong(0, LastKnownLocationDaoAdapter.createdAdapter.encode(created))
    }

    override fun toString(): String = "LastKnownLocationDao.sq:getMostRecent"
  }
}
