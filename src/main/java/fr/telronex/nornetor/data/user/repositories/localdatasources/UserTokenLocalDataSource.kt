/*
 * Keeps per-user authorization tokens and reports the current user id. The options and parameters
 * sources rely on getCurrentUserId to choose their owner row, so when it returns null their reads
 * give null and their writes are skipped.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.user.User

interface UserTokenLocalDataSource {
    suspend fun authorizationTokenForUser(id: Long): String?

    suspend fun getCurrentUserId(): Long?

    suspend fun deleteToken(userId: Long)

    suspend fun saveCurrentUserToken(user: User, authorizationToken: String)

    suspend fun hasConnectedUser(): Boolean
}
