/*
 * Fetches and deletes the user's bike stations over HTTP with a Ktor client. URLs come from a
 * contract built with the test-environment flag, filled in with the account's user id. Each
 * request is set up by the base class, and the response is checked with throwIfError before its
 * body is read.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.mandatoryAccountParams
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.userBikeStation.UserBikeStation
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url

class UserBikeStationsRemoteDataSourceMultiplatform(
  clientOptions: ClientOptions,
) : BaseRemoteDataSource(clientOptions), UserBikeStationsRemoteDataSource {

    override val contract: UserBikeStationsContract =
        UserBikeStationsContract(clientOptions.testEnvironment)


    override suspend fun getUserBikeStations(): List<Long> {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client.get {
            url(contract.getUserBikeStations(accountParams.userId))
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()

        val userBikeStations = response.body<List<UserBikeStation>>()
        // Only the ids are returned, and the other fields of each UserBikeStation are discarded.
        return userBikeStations.map {
            it.id
        }
    }

    override suspend fun removeUserBikeStation(
        userBikeStationId: Long,
    ) {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client
            .delete {
                url(
                    contract
                        .deleteUserBikeStation(
                            accountParams.userId,
                            userBikeStationId
                        )
                )
                setupHttpRequestBuilder(this)
            }
        response.throwIfError()
        // Reads the body as Unit, so the caller gets no content back.
        response.body<Unit>()
    }
}
