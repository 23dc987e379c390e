package fr.telronex.nornetor.data.common.databases.user

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class UserDatabaseDriverFactory(private val context: Context) {
    /**
     * Each call opens a new driver over the same NornetorCommonUser.db file.
     */
    fun createDriver(): SqlDriver = AndroidSqliteDriver(
        NornetorCommonUserDB.Schema,
        context,
        "NornetorCommonUser.db"
    )
}
