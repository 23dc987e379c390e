/*
 * Fetches the signed-in user's rewards and conditional rewards over HTTP. Both calls read the user
 * id from clientOptions and throw userNotAuthenticated before any request when no account is set.
 * They then build the URL from the contract, apply the base request setup, check the response with
 * throwIfError and decode the body into the return type.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.profile.UserConditionalRewards
import fr.telronex.nornetor.data.profile.UserRewards
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class UserRewardsRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions),
    UserRewardsRemoteDataSource {
  /**
   * The contract is built from testEnvironment, so the URLs it produces follow that flag.
   */
  override val contract = UserRewardsContract(clientOptions.testEnvironment)

  override suspend fun getRewards(): UserRewards {
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    val response = client.get(contract.getRewards(accountParams.userId)) {
      setupHttpRequestBuilder()
    }
    response.throwIfError()
    return response.body()
  }

  override suspend fun getConditionalRewards(): UserConditionalRewards {
    val accountParams = clientOptions.accountParams
        ?: throw RemoteDataSourceException.userNotAuthenticated
    val response = client.get(contract.getConditionalRewards(accountParams.userId)) {
      setupHttpRequestBuilder()
    }
    response.throwIfError()
    return response.body()
  }
}
