/*
 * Fetches the signed-in user's level over HTTP. It builds the level URL from the user id in the
 * shared client options and applies the base request setup. It then checks the response with
 * throwIfError and decodes the body into a Level.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.profile.Level
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class LevelRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions),
    LevelRemoteDataSource {
  override val contract = LevelContract(clientOptions.testEnvironment)

  override suspend fun get(): Level {
    // With no account set, this throws userNotAuthenticated before any request is sent.
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    val response = client.get(contract.getLevel(accountParams.userId)) {
      setupHttpRequestBuilder()
    }
    response.throwIfError()
    return response.body()
  }
}
