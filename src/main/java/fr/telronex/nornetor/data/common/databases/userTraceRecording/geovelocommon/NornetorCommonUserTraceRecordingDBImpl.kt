/*
 * Defines the SQLite schema for three tables of recorded trace data and exposes one query object
 * per table, all built on the same SqlDriver. The tables hold a current session row, individual
 * location fixes and finished traces. The Schema object builds all tables at version 3 on a fresh
 * database. Its migrate function upgrades older databases by adding columns in version order,
 * running caller-supplied AfterVersion callbacks between the steps. Extending TransacterImpl gives
 * the query objects and callers the driver's transaction handling.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording.geovelocommon

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import fr.telronex.nornetor.data.common.databases.userTraceRecording.CurrentSessionDataDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.CurrentSessionDataDaoQueries
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.common.databases.userTraceRecording.LocationEventDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.LocationEventDaoQueries
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDaoQueries

/**
 * Each adapter maps custom column types for its own table, and the constructor's driver backs
 * every query object built below.
 */
internal class NornetorCommonUserTraceRecordingDBImpl(
  driver: SqlDriver,
  currentSessionDataDaoAdapter: CurrentSessionDataDao.Adapter,
  locationEventDaoAdapter: LocationEventDao.Adapter,
  userTraceDaoAdapter: UserTraceDao.Adapter,
) : TransacterImpl(driver), NornetorCommonUserTraceRecordingDB {
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * Must match create, which already holds both added columns: altitude arrives at step 1→2 and
     * endDateTime at step 2→3.
     */
    public override val version: Long
      get() = 3

    /**
     * Runs only on an empty database and builds every table directly in its latest form, so no
     * migration step follows it.
     */
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A row inserted without endDateTime stores NULL in that column.
      driver.execute(null, """
          |CREATE TABLE CurrentSessionDataDao (
          |    sessionId TEXT PRIMARY KEY,
          |    recordSource TEXT NOT NULL,
          |    pauseIndices TEXT NOT NULL,
          |    endDateTime INTEGER DEFAULT NULL
          |)
          """.trimMargin(), 0)
      // AUTOINCREMENT keeps ids rising and never reuses a deleted row's id, and altitude falls
      // back to 0.0 when an insert omits it.
      driver.execute(null, """
          |CREATE TABLE LocationEventDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    created INTEGER NOT NULL,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    sessionId TEXT NOT NULL,
          |    speed REAL,
          |    accuracy REAL,
          |    accelerometer TEXT,
          |    distanceFromPrevious REAL,
          |    elevationFromPrevious REAL,
          |    altitude REAL NOT NULL DEFAULT 0.0
          |)
          """.trimMargin(), 0)
      // The per-point series are BLOB columns held on one row per trace, next to the geometry
      // text.
      driver.execute(null, """
          |CREATE TABLE UserTraceDao (
          |    localId TEXT PRIMARY KEY,
          |    computedRouteId TEXT,
          |    title TEXT,
          |    geometry TEXT NOT NULL,
          |    speeds BLOB NOT NULL,
          |    accuracies BLOB NOT NULL,
          |    accelerometer BLOB,
          |    datetimes BLOB NOT NULL,
          |    distance INTEGER,
          |    startDateTime INTEGER NOT NULL,
          |    endDateTime INTEGER NOT NULL,
          |    duration INTEGER,
          |    appVersion TEXT,
          |    osVersion TEXT,
          |    phoneModel TEXT,
          |    deviceInfo TEXT,
          |    debugInfo TEXT,
          |    recordSource TEXT,
          |    pauseIndices TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    /**
     * Step k runs when oldVersion <= k and newVersion > k, so the range (1,3) runs both ALTERs and
     * (2,3) runs only the second.
     */
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // SQLite needs a non-null default to add a NOT NULL column, and existing location rows
      // receive 0.0.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |ALTER TABLE LocationEventDao
            |ADD COLUMN altitude REAL NOT NULL DEFAULT 0.0
            """.trimMargin(), 0)
      }
      // Existing session rows get NULL for the new column.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |ALTER TABLE CurrentSessionDataDao
            |ADD COLUMN endDateTime INTEGER DEFAULT NULL
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Migrates step by step, running each callback right after its version is reached.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Holds the version reached so far, so each step starts where the previous one ended.
      var lastVersion = oldVersion

      // Only callbacks with afterVersion in [oldVersion, newVersion) apply, and sorting makes
      // steps and callbacks alternate in order. With old 1, new 3 and a callback at 1, this runs
      // migrateInternal(1,2), then the callback, then migrateInternal(2,3) below.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
            migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
          }

      // Covers the steps after the last callback, or the whole range when no callback applied. It
      // is skipped when a callback at newVersion - 1 already reached the target.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }

  /**
   * Built once per database instance over the constructor's driver, and this one also takes the
   * location adapter to map location columns.
   */
  public override val currentSessionDataDaoQueries: CurrentSessionDataDaoQueries =
      CurrentSessionDataDaoQueries(driver, currentSessionDataDaoAdapter, locationEventDaoAdapter)

  public override val locationEventDaoQueries: LocationEventDaoQueries =
      LocationEventDaoQueries(driver, locationEventDaoAdapter)

  public override val userTraceDaoQueries: UserTraceDaoQueries =
      UserTraceDaoQueries(driver, userTraceDaoAdapter)
}
