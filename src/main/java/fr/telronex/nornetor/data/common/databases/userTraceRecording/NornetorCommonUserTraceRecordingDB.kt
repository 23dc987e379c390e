/*
 * Describes the user-trace recording database as a Transacter that exposes three query objects,
 * one per table. Its companion lets callers write NornetorCommonUserTraceRecordingDB(driver,
 * adapters) and read Schema without naming the implementation. Both go through the KClass
 * extensions imported from the geovelocommon package.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.userTraceRecording.geovelocommon.Schema
import fr.telronex.nornetor.data.common.databases.userTraceRecording.geovelocommon.newInstance

interface NornetorCommonUserTraceRecordingDB : Transacter {
  val currentSessionDataDaoQueries: CurrentSessionDataDaoQueries

  val locationEventDaoQueries: LocationEventDaoQueries

  val userTraceDaoQueries: UserTraceDaoQueries

  public companion object {
    /**
     * A getter that returns the schema object from the KClass extension each time it is read.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = NornetorCommonUserTraceRecordingDB::class.Schema

    /**
     * The adapters are passed in the same order as the newInstance parameters; each one supplies
     * the column conversions for its table.
     */
    public operator fun invoke(
      driver: SqlDriver,
      CurrentSessionDataDaoAdapter: CurrentSessionDataDao.Adapter,
      LocationEventDaoAdapter: LocationEventDao.Adapter,
      UserTraceDaoAdapter: UserTraceDao.Adapter,
    ): NornetorCommonUserTraceRecordingDB = NornetorCommonUserTraceRecordingDB::class.newInstance(
        driver, CurrentSessionDataDaoAdapter, LocationEventDaoAdapter, UserTraceDaoAdapter)
  }
}
