/*
 * Sends user place operations to a remote HTTP API through the client inherited from
 * BaseRemoteDataSource. Each method takes the account params from clientOptions and builds its URL
 * from the contract with the account's user id, plus the place id for update and delete. It then
 * applies setupHttpRequestBuilder and calls throwIfError before reading the body. Create and
 * update send only title, address, geoPoint and type, and return the place decoded from the
 * server's response.
 */
package fr.telronex.nornetor.data.userPlace.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.mandatoryAccountParams
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.payloads.UserPlacePayload
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class UserPlacesRemoteDataSourceMultiplatform(clientOptions: ClientOptions) : BaseRemoteDataSource(clientOptions),
    UserPlacesRemoteDataSource {
    /**
     * The URLs depend on clientOptions.testEnvironment.
     */
    override val contract = UserPlacesContract(clientOptions.testEnvironment)

    override suspend fun createUserPlace(place: UserPlace): UserPlace {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client.post(contract.createUserPlace(accountParams.userId)) {
            setupHttpRequestBuilder()
            // The place id is not in the payload, so the returned place carries the id the server
            // reports.
            setBody(UserPlacePayload(place.title, place.address, place.geoPoint, place.type))
        }
        // Checking the status before body() keeps an error response from being decoded as a
        // UserPlace.
        response.throwIfError()
        return response.body()
    }

    override suspend fun updateUserPlace(place: UserPlace): UserPlace {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client.put(contract.updateUserPlace(accountParams.userId, place.id)) {
            setupHttpRequestBuilder()
            setBody(UserPlacePayload(place.title, place.address, place.geoPoint, place.type))
        }
        response.throwIfError()
        return response.body()
    }

    override suspend fun getUserPlaces(): List<UserPlace> {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client.get(contract.getUserPlaces(accountParams.userId)) { setupHttpRequestBuilder() }
        response.throwIfError()
        return response.body()
    }

    override suspend fun removeUserPlace(placeId: Long) {
        val accountParams = clientOptions.mandatoryAccountParams
        val response = client.delete(contract.deleteUserPlace(accountParams.userId, placeId)) { setupHttpRequestBuilder() }
        response.throwIfError()
        // Reading the body as Unit returns no data.
        response.body<Unit>()
    }
}
