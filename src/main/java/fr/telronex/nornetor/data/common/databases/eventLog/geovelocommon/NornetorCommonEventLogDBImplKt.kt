/*
 * Extension functions on the interface's KClass that hand out the schema object and construct the
 * implementation class. This lets callers reach the schema and the constructor through the
 * interface type.
 */
package fr.telronex.nornetor.data.common.databases.eventLog.geovelocommon

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDao
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB
import fr.telronex.nornetor.data.common.databases.eventLog.UserTraceLogDao

import kotlin.reflect.KClass

internal fun KClass<NornetorCommonEventLogDB>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    NornetorCommonEventLogDBImpl.Schema

/**
 * Passes the driver and both adapters straight to the constructor; each call returns a new
 * instance.
 */
internal fun KClass<NornetorCommonEventLogDB>.newInstance(
  driver: SqlDriver,
  eventLogDaoAdapter: EventLogDao.Adapter,
  userTraceLogDaoAdapter: UserTraceLogDao.Adapter,
): NornetorCommonEventLogDB = NornetorCommonEventLogDBImpl(driver, eventLogDaoAdapter,
    userTraceLogDaoAdapter)
