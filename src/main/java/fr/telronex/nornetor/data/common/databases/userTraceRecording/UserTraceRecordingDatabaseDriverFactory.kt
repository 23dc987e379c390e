package fr.telronex.nornetor.data.common.databases.userTraceRecording

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Creates the SQLite driver of the user trace recording database on Android.
 */
class UserTraceRecordingDatabaseDriverFactory(private val context: Context) {
    /**
     * Creates the database driver for Android devices.
     */
    fun createDriver(): SqlDriver {
        // The file name picks the on-disk database, so renaming it would open a new empty one. The
        // schema creates or migrates it.
        return AndroidSqliteDriver(
            schema = NornetorCommonUserTraceRecordingDB.Companion.Schema,
            context = context,
            name = "NornetorCommonUserTraceRecording.db"
        )
    }
}
