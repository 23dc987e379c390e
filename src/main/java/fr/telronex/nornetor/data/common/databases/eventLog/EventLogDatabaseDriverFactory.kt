/*
 * Builds the Android SQLite driver for the event log database, which opens or creates the file
 * "NornetorCommonEventLog.db" with the NornetorCommonEventLogDB schema.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class EventLogDatabaseDriverFactory(private val context: Context) {

    /**
     * Each call returns a new driver over the same database file.
     */
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            schema = NornetorCommonEventLogDB.schema,
            context = context,
            name = "NornetorCommonEventLog.db"
        )
    }
}
