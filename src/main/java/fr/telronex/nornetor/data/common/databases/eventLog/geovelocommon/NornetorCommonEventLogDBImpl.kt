/*
 * Builds the event-log database on top of a single SqlDriver. The class inherits transaction
 * handling from TransacterImpl and exposes two query objects, each bound to that driver and its
 * own column adapter. The nested Schema object creates the version-3 tables directly on an empty
 * database. For an older database, migrate alternates caller callbacks with migrateInternal steps.
 * Each step in migrateInternal is guarded by a version range, so calling it over back-to-back
 * ranges applies each step exactly once.
 */
package fr.telronex.nornetor.data.common.databases.eventLog.geovelocommon

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDao
import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDaoQueries
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB
import fr.telronex.nornetor.data.common.databases.eventLog.UserTraceLogDao
import fr.telronex.nornetor.data.common.databases.eventLog.UserTraceLogDaoQueries

/**
 * The two adapters convert column types for their tables. Both query objects use the same driver,
 * so calls made inside one transaction on this instance share it.
 */
internal class NornetorCommonEventLogDBImpl(
  driver: SqlDriver,
  eventLogDaoAdapter: EventLogDao.Adapter,
  userTraceLogDaoAdapter: UserTraceLogDao.Adapter,
) : TransacterImpl(driver), NornetorCommonEventLogDB {
  public override val eventLogDaoQueries: EventLogDaoQueries =
      EventLogDaoQueries(driver, eventLogDaoAdapter)

  public override val userTraceLogDaoQueries: UserTraceLogDaoQueries =
      UserTraceLogDaoQueries(driver, userTraceLogDaoAdapter)

  /**
   * Schema object used both to create the database and to migrate it; version, create and
   * migrateInternal must all describe the same final table layout.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Version 3 matches the last step in migrateInternal, which runs when the range crosses 2 to
    // 3.
    public override val version: Long
      get() = 3

    // Runs only for a fresh database, so it creates the final tables directly.
    // UserTraceLogsHistoryDao, which exists only at version 2, is never created here.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE EventLogDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    created INTEGER NOT NULL,
          |    sessionId TEXT,
          |    title TEXT NOT NULL,
          |    tag TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE UserTraceLogDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    created INTEGER NOT NULL,
          |    localId TEXT NOT NULL,
          |    userTraceId INTEGER,
          |    encodedLineStringGeometry TEXT NOT NULL,
          |    geometryTimes TEXT NOT NULL,
          |    source TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Example: oldVersion 1, newVersion 3 and one callback with afterVersion 1. The loop calls
      // migrateInternal(1, 2), runs the callback and sets lastVersion to 2. The check below then
      // calls migrateInternal(2, 3).
      var lastVersion = oldVersion
      // Callbacks whose afterVersion falls in [oldVersion, newVersion) run in ascending order, each
      // after the schema steps up to its version, and lastVersion tracks the version reached.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }.sortedBy { it.afterVersion }.forEach {
          callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // The remaining schema steps are applied from the version reached upward; with no matching
      // callback they start at oldVersion.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    public fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Step to version 2, applied only when the range passes from 1 to 2; IF NOT EXISTS keeps it
      // from failing when the table is already present.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS UserTraceLogsHistoryDao (
        |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        |    created INTEGER NOT NULL,
        |    localId TEXT NOT NULL,
        |    userTraceId INTEGER,
        |    logs TEXT NOT NULL
        |)""".trimMargin(), 0)
      }
      // Step to version 3: it removes the version-2 history table and creates UserTraceLogDao with
      // the same columns as create, so migrated and fresh databases match.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """DROP TABLE IF EXISTS UserTraceLogsHistoryDao""", 0)
        driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS UserTraceLogDao (
        |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        |    created INTEGER NOT NULL,
        |    localId TEXT NOT NULL,
        |    userTraceId INTEGER,
        |    encodedLineStringGeometry TEXT NOT NULL,
        |    geometryTimes TEXT NOT NULL,
        |    source TEXT NOT NULL
        |)""".trimMargin(), 0)
      }
      return QueryResult.Unit
    }
  }
}
