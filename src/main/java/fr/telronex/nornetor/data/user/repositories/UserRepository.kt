/*
 * Declares the user data contract: options, parameters, profile, account actions and the connected
 * session with its authorization token. Calls marked @Throws declare RemoteDataSourceException;
 * that only affects Java callers, since Kotlin has no checked exceptions. The session calls
 * (getUser, getUserAsync, getCurrentUser, getAuthorizationToken, isUserConnected, setCurrentUser,
 * unsetCurrentUser) declare none.
 */
package fr.telronex.nornetor.data.user.repositories

import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.user.User
import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.UserParameters

interface UserRepository {
    @Throws(RemoteDataSourceException::class)
    suspend fun getUserOptions(): UserOptions?

    @Throws(RemoteDataSourceException::class)
    suspend fun updateUserOptions(user: User, options: UserOptions): UserOptions

    @Throws(RemoteDataSourceException::class)
    suspend fun getUserParameters(): UserParameters?

    @Throws(RemoteDataSourceException::class)
    suspend fun updateUserParameters(
        user: User,
        parameters: UserParameters
    ): UserParameters?

    fun getUser(userId: Long): User?

    suspend fun getUserAsync(userId: Long): User?

    /**
     * Returns the user currently connected, if any.
     */
    suspend fun getCurrentUser(): User?

    suspend fun getAuthorizationToken(): String?

    suspend fun isUserConnected(): Boolean

    @Throws(RemoteDataSourceException::class)
    suspend fun updateUser(user: User): User

    @Throws(RemoteDataSourceException::class)
    suspend fun deleteAccount(): Boolean

    @Throws(RemoteDataSourceException::class)
    suspend fun requestGdprUserData(): Boolean

    @Throws(RemoteDataSourceException::class)
    suspend fun sendUserLogs(userLogs: String): Boolean

    /**
     * The user and the token are supplied together, so a session is set with both at once.
     */
    suspend fun setCurrentUser(user: User, authorizationToken: String)

    suspend fun unsetCurrentUser()

    @Throws(RemoteDataSourceException::class)
    suspend fun refreshUser(userId: Long): User?
}
