/*
 * Declares the SQLDelight user database, with one query object per table group and transaction
 * support from Transacter. The companion's invoke and Schema forward to the newInstance and schema
 * extensions, so callers can build it like a constructor from a driver and two adapter holders.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.user.geovelocommon.newInstance
import fr.telronex.nornetor.data.common.databases.user.geovelocommon.schema

interface NornetorCommonUserDB : Transacter {
    val userOptionsQueries: UserOptionsQueries
    val userParametersQueries: UserParametersQueries
    val userQueries: UserQueries
    val userTokenQueries: UserTokenQueries
    companion object {
        /**
         * The caller supplies the adapters because UserDao and UserParametersDao hold column types
         * that need converting to the stored types.
         */
        operator fun invoke(
          driver: SqlDriver,
          UserDaoAdapter: UserDao.Adapter,
          UserParametersDaoAdapter: UserParametersDao.Adapter
        ): NornetorCommonUserDB {
          return NornetorCommonUserDB::class.newInstance(driver, UserDaoAdapter, UserParametersDaoAdapter)
        }
        /**
         * AndroidSqliteDriver uses this schema to create or migrate the database file.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
          get() = NornetorCommonUserDB::class.schema
    }
}
