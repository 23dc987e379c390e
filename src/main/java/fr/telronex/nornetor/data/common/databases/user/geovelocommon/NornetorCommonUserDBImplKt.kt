/*
 * Lets callers reach the schema and build the database through NornetorCommonUserDB::class instead
 * of naming the implementation class.
 */
package fr.telronex.nornetor.data.common.databases.user.geovelocommon

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.common.databases.user.UserDao
import fr.telronex.nornetor.data.common.databases.user.UserParametersDao

import kotlin.reflect.KClass

/**
 * Exposes the schema through NornetorCommonUserDB::class, because the implementation class is
 * private to its file.
 */
internal val KClass<NornetorCommonUserDB>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = NornetorCommonUserDBImpl.Schema

/**
 * Each call builds a new database object on the given driver. The adapters go to the user and
 * parameters query classes.
 */
internal fun KClass<NornetorCommonUserDB>.newInstance(
  driver: SqlDriver,
  userDaoAdapter: UserDao.Adapter,
  userParametersDaoAdapter: UserParametersDao.Adapter,
): NornetorCommonUserDB = NornetorCommonUserDBImpl(driver, userDaoAdapter, userParametersDaoAdapter)
