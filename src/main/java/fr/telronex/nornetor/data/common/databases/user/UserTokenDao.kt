/*
 * Holds one token string linked to a user through userId.
 */
package fr.telronex.nornetor.data.common.databases.user

data class UserTokenDao(
    val id: Long,
    val userId: Long,
    val token: String
)
