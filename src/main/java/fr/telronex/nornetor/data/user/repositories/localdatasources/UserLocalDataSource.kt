/*
 * Stores User records by id locally: a blocking get beside suspending read, upsert and delete.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.user.User

interface UserLocalDataSource {
    fun get(id: Long): User?
    suspend fun getAsync(id: Long): User?

    suspend fun saveOrUpdate(user: User)

    suspend fun delete(id: Long)
}
