/*
 * Creates a NornetorCommonEventLogDB on a given driver and wires the shared DatabaseAdapters into
 * the adapter of each table.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.db.SqlDriver
import fr.telronex.nornetor.data.common.databases.adapters.DatabaseAdapters

class NornetorCommonEventLogDatabase {

    companion object {

        fun createDatabase(driver: SqlDriver): NornetorCommonEventLogDB {
            // Both tables reuse DatabaseAdapters.instantAdapter for created, while trace log
            // geometry times use listOfLongsIntoStringAdapter to map their List<Long> to a string
            // column.
            return NornetorCommonEventLogDB(
                driver = driver,
                EventLogDaoAdapter = EventLogDao.Adapter(
                    createdAdapter = DatabaseAdapters.instantAdapter
                ), UserTraceLogDaoAdapter = UserTraceLogDao.Adapter(
                    createdAdapter = DatabaseAdapters.instantAdapter,
                    geometryTimesAdapter = DatabaseAdapters.listOfLongsIntoStringAdapter
                )
            )
        }
    }
}
