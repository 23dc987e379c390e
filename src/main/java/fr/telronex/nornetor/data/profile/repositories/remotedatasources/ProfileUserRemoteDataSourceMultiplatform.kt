/*
 * Reads and edits profile users over HTTP through the shared client from BaseRemoteDataSource.
 * Each call builds its URL from the contract and applies the base request setup. It then checks
 * the response with throwIfError and decodes the body. Calls on the user's own account take the
 * user id from clientOptions and throw userNotAuthenticated when no account is set.
 * getPublicProfile takes an explicit id instead.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.profile.ProfileUser
import fr.telronex.nornetor.data.profile.PublicProfile
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads.EditUserPayload
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads.EditUsernamePayload
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody

internal class ProfileUserRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions),
    ProfileUserRemoteDataSource {
  override val contract = ProfileUserContract(clientOptions.testEnvironment)

  override suspend fun get(): ProfileUser {
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    val response = client.get(contract.getUser(accountParams.userId)) {
      setupHttpRequestBuilder()
    }
    response.throwIfError()
    return response.body()
  }

  /**
   * Needs no signed-in account, because the id comes from the caller, so it can load any user's
   * public profile.
   */
  override suspend fun getPublicProfile(userId: Long): PublicProfile {
    val response = client.get(contract.getPublicProfile(userId)) {
      setupHttpRequestBuilder()
    }
    response.throwIfError()
    return response.body()
  }

  override suspend fun updateUsername(username: String): ProfileUser {
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    val response = client.put(contract.updateUsername(accountParams.userId)) {
      setupHttpRequestBuilder()
      // Wraps the new name in EditUsernamePayload, and the response body is decoded as the updated
      // ProfileUser.
      setBody(EditUsernamePayload(username))
    }
    response.throwIfError()
    return response.body()
  }

  override suspend fun updateUser(username: String?, profilePicture: ByteArray?): ProfileUser {
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    // Sends a PUT to the contract's updateUsername URL with EditUserPayload, whose username and
    // picture may each be null.
    val response = client.put(contract.updateUsername(accountParams.userId)) {
      setupHttpRequestBuilder()
      setBody(EditUserPayload(username, profilePicture))
    }
    response.throwIfError()
    return response.body()
  }
}
