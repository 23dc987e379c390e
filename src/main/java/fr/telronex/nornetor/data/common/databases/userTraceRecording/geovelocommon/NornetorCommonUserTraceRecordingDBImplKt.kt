/*
 * Gives the public database interface its entry points as extensions on its KClass, so callers
 * write NornetorCommonUserTraceRecordingDB::class.newInstance(...) and never name the internal
 * class. The JvmName annotation fixes the Java class name for these top-level members. Queries
 * from the returned instance need the tables that Schema creates, so the schema must be applied to
 * the driver's database before queries run.
 */
@file:JvmName("NornetorCommonUserTraceRecordingDBImplKt")

package fr.telronex.nornetor.data.common.databases.userTraceRecording.geovelocommon

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import fr.telronex.nornetor.data.common.databases.userTraceRecording.CurrentSessionDataDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.common.databases.userTraceRecording.LocationEventDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDao
import kotlin.reflect.KClass

/**
 * Lets callers reach the schema as NornetorCommonUserTraceRecordingDB::class.Schema without
 * touching the internal implementation class.
 */
public val KClass<NornetorCommonUserTraceRecordingDB>.Schema: SqlSchema<QueryResult.Value<Unit>>
  get() = NornetorCommonUserTraceRecordingDBImpl.Schema

/**
 * Passes the three adapters through in table order to the implementation, which hands each query
 * object the adapter of its table.
 */
public fun KClass<NornetorCommonUserTraceRecordingDB>.newInstance(
  driver: SqlDriver,
  currentSessionDataDaoAdapter: CurrentSessionDataDao.Adapter,
  locationEventDaoAdapter: LocationEventDao.Adapter,
  userTraceDaoAdapter: UserTraceDao.Adapter,
): NornetorCommonUserTraceRecordingDB = NornetorCommonUserTraceRecordingDBImpl(driver,
    currentSessionDataDaoAdapter, locationEventDaoAdapter, userTraceDaoAdapter)
