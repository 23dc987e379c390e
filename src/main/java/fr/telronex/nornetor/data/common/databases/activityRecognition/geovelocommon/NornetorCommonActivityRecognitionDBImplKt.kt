/*
 * Adds two extensions on the NornetorCommonActivityRecognitionDB class reference, so callers can
 * reach the database through NornetorCommonActivityRecognitionDB::class without naming the
 * internal implementation. schema returns the nested Schema used to create or migrate the
 * database. newInstance wraps a driver and both table adapters into a new
 * NornetorCommonActivityRecognitionDBImpl.
 */
@file:JvmName("NornetorCommonActivityRecognitionDBImplKt")

package fr.telronex.nornetor.data.common.databases.activityRecognition.geovelocommon

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.activityRecognition.GeofenceDao
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB
import fr.telronex.nornetor.data.common.databases.activityRecognition.LastKnownLocationDao

import kotlin.reflect.KClass

internal val KClass<NornetorCommonActivityRecognitionDB>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = NornetorCommonActivityRecognitionDBImpl.Schema

internal fun KClass<NornetorCommonActivityRecognitionDB>.newInstance(
  driver: SqlDriver,
  GeofenceDaoAdapter: GeofenceDao.Adapter,
  LastKnownLocationDaoAdapter: LastKnownLocationDao.Adapter,
): NornetorCommonActivityRecognitionDB =
    NornetorCommonActivityRecognitionDBImpl(driver, GeofenceDaoAdapter, LastKnownLocationDaoAdapter)
