/*
 * Declares the suspending remote operations on a user account: reading and updating the user, its
 * parameters and its options, deleting the account, uploading logs and requesting a data export.
 * Every method is marked as throwing RemoteDataSourceException.
 */
package fr.telronex.nornetor.data.user.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.user.User
import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.UserParameters

interface UserRemoteDataSource {
    @Throws(RemoteDataSourceException::class)
    suspend fun getUser(userId: Long): User
    @Throws(RemoteDataSourceException::class)
    suspend fun updateUser(user: User)
    @Throws(RemoteDataSourceException::class)
    suspend fun updateUserParameters(userId: Long, userParameters: UserParameters)
    @Throws(RemoteDataSourceException::class)
    suspend fun updateUserOptions(userId: Long, userOptions: UserOptions)
    @Throws(RemoteDataSourceException::class)
    suspend fun getUserParameters(userId: Long): UserParameters
    @Throws(RemoteDataSourceException::class)
    suspend fun getUserOptions(userId: Long): UserOptions
    @Throws(RemoteDataSourceException::class)
    suspend fun deleteAccount(userId: Long)
    @Throws(RemoteDataSourceException::class)
    suspend fun sendUserLogs(userId: Long, userLogs: String)
    @Throws(RemoteDataSourceException::class)
    suspend fun downloadUserData(userId: Long)
}
