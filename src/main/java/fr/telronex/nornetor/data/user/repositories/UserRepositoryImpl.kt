/*
 * Coordinates user data between on-device stores, a remote service and a single in-memory User.
 * Reads of a user check the in-memory copy first and then the local store. Refreshes and user
 * updates go to the remote service first, then the local store, then memory. Options and
 * parameters are read locally and fetched remotely only when absent, which needs a current user id
 * from the token store. Account-level remote actions resolve that id first and return false or
 * null when none is stored.
 */
package fr.telronex.nornetor.data.user.repositories

import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.user.User
import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.UserParameters
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserOptionsLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserParametersLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserTokenLocalDataSource
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource

class UserRepositoryImpl(
    private val userLocalDataSource: UserLocalDataSource,
    private val userParametersLocalDataSource: UserParametersLocalDataSource,
    private val userOptionsLocalDataSource: UserOptionsLocalDataSource,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userTokenLocalDataSource: UserTokenLocalDataSource,
    private val fusedAnalyticsTracker: FusedAnalyticsTracker
) : UserRepository {

    /**
     * Single-entry cache holding whichever user was last loaded, refreshed or updated, whether or
     * not it is the current user.
     */
    private var user: User? = null

    override fun getUser(userId: Long): User? {
        // The cache is used only when the ids match: with user 5 cached, a request for 7 reloads
        // from the local store and replaces the cache. A local miss stores null, so the next call
        // reads the store again.
        if (user == null || user!!.id != userId) {
            user = userLocalDataSource.get(userId)
        }
        return user
    }

    override suspend fun getUserAsync(userId: Long): User? {
        // Same cache rule as getUser, but through the suspending local read.
        if (user == null || user!!.id != userId) {
            user = userLocalDataSource.getAsync(userId)
        }
        return user
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun refreshUser(userId: Long): User {
        // If this remote call throws, the local store and the cache are left untouched.
        val remoteUser = userRemoteDataSource.getUser(userId)
        userLocalDataSource.saveOrUpdate(remoteUser)
        user = remoteUser
        return remoteUser
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun updateUser(user: User): User {
        // The remote write comes first, so a failure here leaves the local record and the cache as
        // they were.
        userRemoteDataSource.updateUser(user = user)
        userLocalDataSource.saveOrUpdate(user = user)
        this.user = user
        return user
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun getUserOptions(): UserOptions? {
        var userOptions: UserOptions? = userOptionsLocalDataSource.get()
        if (userOptions == null) {
            // Without a current user id this returns null and makes no remote call. Options are
            // never held in memory here, so each call reads the local store.
            val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return null
            userOptions = userRemoteDataSource.getUserOptions(userId = currentUserId)
            // Storing the fetched options lets later calls be served locally without a network
            // call.
            userOptionsLocalDataSource.update(options = userOptions)
        }
        return userOptions
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun getUserParameters(): UserParameters? {
        var userParameters: UserParameters? = userParametersLocalDataSource.get()
        if (userParameters == null) {
            val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return null
            userParameters = userRemoteDataSource.getUserParameters(userId = currentUserId)
            userParametersLocalDataSource.save(parameters = userParameters)
        }
        return userParameters
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun updateUserParameters(user: User, parameters: UserParameters): UserParameters {
        // The local write happens before the remote call, so if the remote call throws, the local
        // store keeps the new parameters.
        userParametersLocalDataSource.update(parameters = parameters)
        userRemoteDataSource.updateUserParameters(userId = user.id, userParameters = parameters)
        return parameters
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun updateUserOptions(user: User, options: UserOptions): UserOptions {
        userOptionsLocalDataSource.update(options = options)
        userRemoteDataSource.updateUserOptions(userId = user.id, userOptions = options)
        return options
    }

    override suspend fun getCurrentUser(): User? {
        // Reads the local store directly; the in-memory cache is neither consulted nor updated.
        return userTokenLocalDataSource.getCurrentUserId()?.let { userLocalDataSource.get(id = it) }
    }

    override suspend fun setCurrentUser(user: User, authorizationToken: String) {
        userLocalDataSource.saveOrUpdate(user = user)
        // The user record is saved before its token is stored.
        userTokenLocalDataSource.saveCurrentUserToken(user = user, authorizationToken = authorizationToken)
    }

    override suspend fun unsetCurrentUser() {
        val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return
        userTokenLocalDataSource.deleteToken(userId = currentUserId)
        userLocalDataSource.delete(id = currentUserId)
        // The cache is cleared only when it holds the removed user; a cached different user stays.
        if (user?.id == currentUserId) user = null
        fusedAnalyticsTracker.unsetUser()
    }

    override suspend fun isUserConnected(): Boolean {
        return userTokenLocalDataSource.hasConnectedUser()
    }

    override suspend fun getAuthorizationToken(): String? {
        val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return null
        return userTokenLocalDataSource.authorizationTokenForUser(id = currentUserId)
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun deleteAccount(): Boolean {
        val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return false
        // Local session data is cleared only after the remote deletion returns without throwing.
        userRemoteDataSource.deleteAccount(userId = currentUserId)
        unsetCurrentUser()
        return true
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun sendUserLogs(userLogs: String): Boolean {
        val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return false
        userRemoteDataSource.sendUserLogs(userId = currentUserId, userLogs = userLogs)
        return true
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun requestGdprUserData(): Boolean {
        val currentUserId = userTokenLocalDataSource.getCurrentUserId() ?: return false
        // The result of the download call is not used; true means only that it completed without
        // an exception.
        userRemoteDataSource.downloadUserData(currentUserId)
        return true
    }
}
