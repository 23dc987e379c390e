/*
 * Reads and writes rows of the UserTraceDao table through a SqlDriver, converting between stored
 * column values and Kotlin types with the adapters held in UserTraceDao.Adapter. Each read method
 * builds a Query whose row mapper decodes cursor columns by position and passes them to a
 * caller-supplied lambda. The overloads without a mapper supply a lambda that builds UserTraceDao,
 * GetWithoutArrays or GetDistanceAndDuration. Per-id reads use inner query classes that bind the
 * id on every execution and listen on the "UserTraceDao" key, which delete and add notify after
 * they write, so live queries re-run.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.adapters.ListOfListOfNullableInts
import kotlinx.datetime.Instant

/**
 * Holds the adapter bundle used for every encode and decode below, and inherits driver access,
 * transactions and notifyQueries from TransacterImpl.
 */
public class UserTraceDaoQueries(
  driver: SqlDriver,
  @JvmField public val UserTraceDaoAdapter: UserTraceDao.Adapter,
) : TransacterImpl(driver) {
  /**
   * Decodes each SELECT * row by column index 0 to 18, so these positions must match the table's
   * column order. Non-null columns use !!, which throws if the database holds NULL there.
   * Accelerometer and pauseIndices are decoded only when both the stored value and their adapter
   * are non-null, so a stored value comes back as null when that adapter is null. For example,
   * column 9 is read as a Long and turned into the start Instant by startDateTimeAdapter.
   */
  public fun <T : Any> getAll(mapper: (
    localId: String,
    computedRouteId: String?,
    title: String?,
    geometry: List<GeoPoint>,
    speeds: List<Double>,
    accuracies: List<Double>,
    accelerometer: ListOfListOfNullableInts?,
    datetimes: List<Instant>,
    distance: Long?,
    startDateTime: Instant,
    endDateTime: Instant,
    duration: Long?,
    appVersion: String?,
    osVersion: String?,
    phoneModel: String?,
    deviceInfo: String?,
    debugInfo: String?,
    recordSource: String?,
    pauseIndices: List<Int>?,
  ) -> T): Query<T> = Query(-1_463_352_984, arrayOf("UserTraceDao"), driver, "UserTraceDao.sq", "getAll", """
  |SELECT *
  |FROM UserTraceDao
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      UserTraceDaoAdapter.geometryAdapter.decode(cursor.getString(3)!!),
      UserTraceDaoAdapter.speedsAdapter.decode(cursor.getBytes(4)!!),
      UserTraceDaoAdapter.accuraciesAdapter.decode(cursor.getBytes(5)!!),
      cursor.getBytes(6)?.let { UserTraceDaoAdapter.accelerometerAdapter?.decode(it) },
      UserTraceDaoAdapter.datetimesAdapter.decode(cursor.getBytes(7)!!),
      cursor.getLong(8),
      UserTraceDaoAdapter.startDateTimeAdapter.decode(cursor.getLong(9)!!),
      UserTraceDaoAdapter.endDateTimeAdapter.decode(cursor.getLong(10)!!),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getString(18)?.let { UserTraceDaoAdapter.pauseIndicesAdapter?.decode(it) },
    )
  })

  /**
   * Maps every row, in table order, straight into a UserTraceDao with the same field order as the
   * mapper's parameters.
   */
  public fun getAll(): Query<UserTraceDao> = getAll { localId, computedRouteId, title, geometry,
      speeds, accuracies, accelerometer, datetimes, distance, startDateTime, endDateTime, duration,
      appVersion, osVersion, phoneModel, deviceInfo, debugInfo, recordSource, pauseIndices ->
    UserTraceDao(
      localId,
      computedRouteId,
      title,
      geometry,
      speeds,
      accuracies,
      accelerometer,
      datetimes,
      distance,
      startDateTime,
      endDateTime,
      duration,
      appVersion,
      osVersion,
      phoneModel,
      deviceInfo,
      debugInfo,
      recordSource,
      pauseIndices
    )
  }

  /**
   * Uses the same column decoding as getAll, but GetQuery limits rows to the given localId, so the
   * result has no rows when no trace has that id.
   */
  public fun <T : Any> get(localId: String, mapper: (
    localId: String,
    computedRouteId: String?,
    title: String?,
    geometry: List<GeoPoint>,
    speeds: List<Double>,
    accuracies: List<Double>,
    accelerometer: ListOfListOfNullableInts?,
    datetimes: List<Instant>,
    distance: Long?,
    startDateTime: Instant,
    endDateTime: Instant,
    duration: Long?,
    appVersion: String?,
    osVersion: String?,
    phoneModel: String?,
    deviceInfo: String?,
    debugInfo: String?,
    recordSource: String?,
    pauseIndices: List<Int>?,
  ) -> T): Query<T> = GetQuery(localId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      UserTraceDaoAdapter.geometryAdapter.decode(cursor.getString(3)!!),
      UserTraceDaoAdapter.speedsAdapter.decode(cursor.getBytes(4)!!),
      UserTraceDaoAdapter.accuraciesAdapter.decode(cursor.getBytes(5)!!),
      cursor.getBytes(6)?.let { UserTraceDaoAdapter.accelerometerAdapter?.decode(it) },
      UserTraceDaoAdapter.datetimesAdapter.decode(cursor.getBytes(7)!!),
      cursor.getLong(8),
      UserTraceDaoAdapter.startDateTimeAdapter.decode(cursor.getLong(9)!!),
      UserTraceDaoAdapter.endDateTimeAdapter.decode(cursor.getLong(10)!!),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getString(18)?.let { UserTraceDaoAdapter.pauseIndicesAdapter?.decode(it) },
    )
  }

  /**
   * The lambda's first parameter is named localId_ so it does not shadow the method's localId
   * argument.
   */
  public fun get(localId: String): Query<UserTraceDao> = get(localId) { localId_, computedRouteId,
      title, geometry, speeds, accuracies, accelerometer, datetimes, distance, startDateTime,
      endDateTime, duration, appVersion, osVersion, phoneModel, deviceInfo, debugInfo, recordSource,
      pauseIndices ->
    UserTraceDao(
      localId_,
      computedRouteId,
      title,
      geometry,
      speeds,
      accuracies,
      accelerometer,
      datetimes,
      distance,
      startDateTime,
      endDateTime,
      duration,
      appVersion,
      osVersion,
      phoneModel,
      deviceInfo,
      debugInfo,
      recordSource,
      pauseIndices
    )
  }

  /**
   * Column 0 here is the speeds blob returned by the single-column SELECT in GetSpeedsQuery,
   * decoded from bytes into doubles.
   */
  public fun getSpeeds(localId: String): Query<List<Double>> = GetSpeedsQuery(localId) { cursor ->
    UserTraceDaoAdapter.speedsAdapter.decode(cursor.getBytes(0)!!)
  }

  /**
   * Geometry is stored as text rather than bytes, so it is read with getString; this must match
   * how add encodes it.
   */
  public fun getGeometry(localId: String): Query<List<GeoPoint>> = GetGeometryQuery(localId) {
      cursor ->
    UserTraceDaoAdapter.geometryAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Reads the single accuracies blob for one trace and decodes it into doubles. A NULL column
   * makes the !! throw.
   */
  public fun getAccuracies(localId: String): Query<List<Double>> = GetAccuraciesQuery(localId) {
      cursor ->
    UserTraceDaoAdapter.accuraciesAdapter.decode(cursor.getBytes(0)!!)
  }

  /**
   * Decodes the stored byte blob of timestamps into a list of Instants with datetimesAdapter.
   */
  public fun getDatetimes(localId: String): Query<List<Instant>> = GetDatetimesQuery(localId) {
      cursor ->
    UserTraceDaoAdapter.datetimesAdapter.decode(cursor.getBytes(0)!!)
  }

  /**
   * Skips the five array columns, so every later index shifts down by five compared with getAll.
   * For example, startDateTime moves from index 9 to 4 and pauseIndices from 18 to 13. These
   * positions follow the column list in GetWithoutArraysQuery.
   */
  public fun <T : Any> getWithoutArrays(localId: String, mapper: (
    localId: String,
    computedRouteId: String?,
    title: String?,
    distance: Long?,
    startDateTime: Instant,
    endDateTime: Instant,
    duration: Long?,
    appVersion: String?,
    osVersion: String?,
    phoneModel: String?,
    deviceInfo: String?,
    debugInfo: String?,
    recordSource: String?,
    pauseIndices: List<Int>?,
  ) -> T): Query<T> = GetWithoutArraysQuery(localId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      UserTraceDaoAdapter.startDateTimeAdapter.decode(cursor.getLong(4)!!),
      UserTraceDaoAdapter.endDateTimeAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { UserTraceDaoAdapter.pauseIndicesAdapter?.decode(it) },
    )
  }

  /**
   * Wraps the array-free columns into GetWithoutArrays. As in get, localId_ avoids shadowing the
   * argument.
   */
  public fun getWithoutArrays(localId: String): Query<GetWithoutArrays> = getWithoutArrays(localId)
      { localId_, computedRouteId, title, distance, startDateTime, endDateTime, duration, appVersion,
      osVersion, phoneModel, deviceInfo, debugInfo, recordSource, pauseIndices ->
    GetWithoutArrays(
      localId_,
      computedRouteId,
      title,
      distance,
      startDateTime,
      endDateTime,
      duration,
      appVersion,
      osVersion,
      phoneModel,
      deviceInfo,
      debugInfo,
      recordSource,
      pauseIndices
    )
  }

  /**
   * Both columns may be NULL, and getLong then yields null, so the mapper receives nullable Longs.
   */
  public fun <T : Any> getDistanceAndDuration(localId: String, mapper: (distance: Long?, duration: Long?) -> T): Query<T> = GetDistanceAndDurationQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1)
    )
  }

  /**
   * Packs the two nullable values into GetDistanceAndDuration without any conversion.
   */
  public fun getDistanceAndDuration(localId: String): Query<GetDistanceAndDuration> =
      getDistanceAndDuration(localId) { distance, duration ->
    GetDistanceAndDuration(
      distance,
      duration
    )
  }

  /**
   * Returns each distinct localId once, sorted by the database's text ordering. It listens on the
   * same table key as the other reads, so it re-runs after add or delete.
   */
  public fun getAllSessionIds(): Query<String> = Query(-679_360_566, arrayOf("UserTraceDao"),
      driver, "UserTraceDao.sq", "getAllSessionIds", """
  |SELECT DISTINCT(localId)
  |FROM UserTraceDao
  |ORDER BY localId
  """.trimMargin()) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Removes every row with this localId. If none match, nothing is removed, but the notification
   * below still fires.
   */
  public fun delete(localId: String) {
    // The number identifies this statement to the driver, and 1 is the count of bound parameters.
    driver.execute(-1_549_443_928, """
    |DELETE FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), 1) {
      // Parameter indices here start at 0.
      bindString(0, localId)
    }
    // Uses the statement's identifier and emits the table key, so every query listening on
    // "UserTraceDao" is told to re-run. This is reached only if the execute above did not throw.
    notifyQueries(-1_549_443_928) { emit ->
      emit("UserTraceDao")
    }
  }

  /**
   * Inserts one row with all 19 columns. Array and time values are encoded with the same adapters
   * that the read mappers use to decode them.
   */
  public fun add(
    localId: String,
    computedRouteId: String?,
    title: String?,
    geometry: List<GeoPoint>,
    speeds: List<Double>,
    accuracies: List<Double>,
    accelerometer: ListOfListOfNullableInts?,
    datetimes: List<Instant>,
    distance: Long?,
    startDateTime: Instant,
    endDateTime: Instant,
    duration: Long?,
    appVersion: String?,
    osVersion: String?,
    phoneModel: String?,
    deviceInfo: String?,
    debugInfo: String?,
    recordSource: String?,
    pauseIndices: List<Int>?,
  ) {
    // The 19 placeholders must line up with bind indices 0 to 18 below and with the declared
    // parameter count of 19.
    driver.execute(-1_360_442_684, """
    |INSERT INTO UserTraceDao
    |(localId,computedRouteId,title,geometry,speeds,accuracies,accelerometer,datetimes,distance,startDateTime,endDateTime,duration,appVersion,osVersion,phoneModel,deviceInfo,debugInfo,recordSource,pauseIndices)
    |VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
    """.trimMargin(), 19) {
      bindString(0, localId)
      bindString(1, computedRouteId)
      bindString(2, title)
      // Geometry is encoded to text and bound as a string, while speeds, accuracies, accelerometer
      // and datetimes are bound as bytes.
      bindString(3, UserTraceDaoAdapter.geometryAdapter.encode(geometry))
      bindBytes(4, UserTraceDaoAdapter.speedsAdapter.encode(speeds))
      bindBytes(5, UserTraceDaoAdapter.accuraciesAdapter.encode(accuracies))
      // NULL is bound when either the value or accelerometerAdapter is null.
      bindBytes(6, accelerometer?.let { UserTraceDaoAdapter.accelerometerAdapter?.encode(it) })
      bindBytes(7, UserTraceDaoAdapter.datetimesAdapter.encode(datetimes))
      bindLong(8, distance)
      // Both Instants are encoded to Longs, which the readers decode back with the matching
      // adapters.
      bindLong(9, UserTraceDaoAdapter.startDateTimeAdapter.encode(startDateTime))
      bindLong(10, UserTraceDaoAdapter.endDateTimeAdapter.encode(endDateTime))
      bindLong(11, duration)
      bindString(12, appVersion)
      bindString(13, osVersion)
      bindString(14, phoneModel)
      bindString(15, deviceInfo)
      bindString(16, debugInfo)
      bindString(17, recordSource)
      // pauseIndices is stored as text, and NULL is bound when either the list or its adapter is
      // null.
      bindString(18, pauseIndices?.let { UserTraceDaoAdapter.pauseIndicesAdapter?.encode(it) })
    }
    // Notifies listeners only after the insert has run, so a failing insert sends no notification.
    notifyQueries(-1_360_442_684) { emit ->
      emit("UserTraceDao")
    }
  }

  /**
   * An inner class, so it reaches the outer driver. localId is kept and bound on each execution,
   * so a re-run after a notification reads the current row.
   */
  public inner class GetQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the table key that delete and add emit.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    /**
     * Hands the caller's cursor mapper to the driver unchanged and binds the id as the single
     * parameter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_360_436_871, """
    |SELECT *
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    /**
     * Names the query by its source file and label.
     */
    override fun toString(): String = "UserTraceDao.sq:get"
  }

  /**
   * Selects only the speeds column for one id, so the getSpeeds mapper reads index 0.
   */
  public inner class GetSpeedsQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on the same table key, so any add or delete re-runs this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-311_781_403, """
    |SELECT speeds
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getSpeeds"
  }

  /**
   * Selects only the geometry text column, which getGeometry reads at index 0.
   */
  public inner class GetGeometryQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    /**
     * Binds localId fresh on every execution rather than capturing a prepared value.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(708_003_083, """
    |SELECT geometry
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getGeometry"
  }

  /**
   * Selects only the accuracies column for one id.
   */
  public inner class GetAccuraciesQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_710_533_040, """
    |SELECT accuracies
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getAccuracies"
  }

  /**
   * Selects only the datetimes column for one id.
   */
  public inner class GetDatetimesQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_148_581_153, """
    |SELECT datetimes
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getDatetimes"
  }

  /**
   * Listing the columns explicitly fixes the indices that the getWithoutArrays mapper relies on.
   */
  public inner class GetWithoutArraysQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    /**
     * Reordering this column list would silently misassign values in the mapper, which reads by
     * position.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2_082_130_729, """
    |SELECT localId,computedRouteId, title, distance, startDateTime, endDateTime, duration, appVersion, osVersion, phoneModel, deviceInfo, debugInfo, recordSource, pauseIndices
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getWithoutArrays"
  }

  /**
   * Selects just distance and duration, in that order, matching mapper indices 0 and 1.
   */
  public inner class GetDistanceAndDurationQuery<out T : Any>(
    public val localId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("UserTraceDao", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("UserTraceDao", listener = listener)
    }

    /**
     * Binds the id as the only parameter and passes the cursor mapper through to the driver.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-866_517_219, """
    |SELECT distance, duration
    |FROM UserTraceDao
    |WHERE localId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, localId)
    }

    override fun toString(): String = "UserTraceDao.sq:getDistanceAndDuration"
  }
}
