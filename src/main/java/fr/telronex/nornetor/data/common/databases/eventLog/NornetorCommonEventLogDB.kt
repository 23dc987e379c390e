/*
 * Declares the event log database as a Transacter that exposes query objects for event logs and
 * user trace logs. Its companion resolves the schema and builds instances through the imported
 * getSchema and newInstance extensions on this interface's class. To create a database, a caller
 * must supply a driver together with one adapter for each table.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import fr.telronex.nornetor.data.common.databases.eventLog.geovelocommon.newInstance
import fr.telronex.nornetor.data.common.databases.eventLog.geovelocommon.getSchema

interface NornetorCommonEventLogDB : Transacter {

    companion object {
        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = NornetorCommonEventLogDB::class.getSchema()

        /**
         * Both row adapters are required because each table stores created as a Long, and trace
         * logs store their time list as a string, rather than as the Kotlin types.
         */
        operator fun invoke(
            driver: SqlDriver,
            EventLogDaoAdapter: EventLogDao.Adapter,
            UserTraceLogDaoAdapter: UserTraceLogDao.Adapter
        ): NornetorCommonEventLogDB {
            return NornetorCommonEventLogDB::class.newInstance(driver, EventLogDaoAdapter, UserTraceLogDaoAdapter)
        }
    }

    val eventLogDaoQueries: EventLogDaoQueries
    val userTraceLogDaoQueries: UserTraceLogDaoQueries
}
