/*
 * Holds one row of the user table. The name and email fields may be null, and created is stored as
 * a Long through Adapter.createdAdapter.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.ColumnAdapter

import kotlinx.datetime.Instant

data class UserDao(
    val id: Long,
    val created: Instant,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
) {
    class Adapter(val createdAdapter: ColumnAdapter<Instant, Long>)
}
