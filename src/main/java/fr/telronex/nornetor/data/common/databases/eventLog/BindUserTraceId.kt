package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the arguments of the user trace id update statement. */
internal class BindUserTraceId(
    private val userTraceId: Long?,
    private val localId: String,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        // Indexes 0 and 1 must match the placeholder order in the statement. A null userTraceId
        // binds SQL NULL.
        statement.bindLong(0, userTraceId)
        statement.bindString(1, localId)
    }
}
