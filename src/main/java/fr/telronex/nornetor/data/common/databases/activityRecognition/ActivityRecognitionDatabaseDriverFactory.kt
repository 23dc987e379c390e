/*
 * Opens the activity-recognition SQLite database with SQLDelight's Android driver. It uses the
 * generated schema and the fixed file name NornetorCommonActivityRecognition.db within the given
 * Context.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class ActivityRecognitionDatabaseDriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            NornetorCommonActivityRecognitionDB.getSchema(),
            context,
            "NornetorCommonActivityRecognition.db"
        )
    }
}
