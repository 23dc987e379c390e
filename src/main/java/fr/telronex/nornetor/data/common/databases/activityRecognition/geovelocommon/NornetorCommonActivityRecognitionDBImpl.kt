/*
 * Opens the activity-recognition database on a SQLDelight driver and exposes one query object per
 * table, each built from the same driver and that table's column adapter. The nested Schema builds
 * a fresh database straight at version 2. Older databases are upgraded by migrate, which runs
 * migrateInternal in steps and calls caller callbacks at their version boundaries. Version 1
 * databases gain the type and source columns with defaults, so rows that already exist stay valid.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition.geovelocommon

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.activityRecognition.GeofenceDao
import fr.telronex.nornetor.data.common.databases.activityRecognition.GeofenceDaoQueries
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB
import fr.telronex.nornetor.data.common.databases.activityRecognition.LastKnownLocationDao
import fr.telronex.nornetor.data.common.databases.activityRecognition.LastKnownLocationDaoQueries

internal class NornetorCommonActivityRecognitionDBImpl(
  driver: SqlDriver,
  GeofenceDaoAdapter: GeofenceDao.Adapter,
  LastKnownLocationDaoAdapter: LastKnownLocationDao.Adapter,
) : TransacterImpl(driver),
  NornetorCommonActivityRecognitionDB {
  public override val geofenceDaoQueries: GeofenceDaoQueries =
      GeofenceDaoQueries(driver, GeofenceDaoAdapter)

  public override val lastKnownLocationDaoQueries: LastKnownLocationDaoQueries =
      LastKnownLocationDaoQueries(driver, LastKnownLocationDaoAdapter)

  /**
   * Schema reports version 2 and create writes the version 2 table shape directly, so create and
   * migrateInternal must change together whenever a column is added.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 2

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE GeofenceDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    created INTEGER NOT NULL,
          |    regionId TEXT NOT NULL,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    radius INTEGER,
          |    type TEXT NOT NULL DEFAULT "Other"
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE LastKnownLocationDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    created INTEGER NOT NULL,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    source TEXT NOT NULL DEFAULT "Default"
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
      // lastVersion records how far migration has got. For example, with old 1, new 2 and a
      // callback at afterVersion 1, migrateInternal(1, 2) runs, then the callback runs, and
      // lastVersion becomes 2, so the final step below is skipped.
      var lastVersion = oldVersion

      // Migrate step by step so each callback runs right after its version is reached
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
        .sortedBy { it.afterVersion }
        .forEach { callback ->
          migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
          callback.block(driver)
          lastVersion = callback.afterVersion + 1
        }

      // Covers any versions past the last callback, or the whole range when no callback falls
      // inside it.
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
      // In a stepped migration the ranges never overlap, so only one range crosses from version 1
      // to above it, and the two ALTER statements run once.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |ALTER TABLE GeofenceDao
            |ADD COLUMN type TEXT NOT NULL DEFAULT "Other"
            """.trimMargin(), 0)
        // NOT NULL with a DEFAULT lets SQLite add the column to a table that already holds rows.
        driver.execute(null, """
            |ALTER TABLE LastKnownLocationDao
            |ADD COLUMN source TEXT NOT NULL DEFAULT "Default"
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }
  }
}
