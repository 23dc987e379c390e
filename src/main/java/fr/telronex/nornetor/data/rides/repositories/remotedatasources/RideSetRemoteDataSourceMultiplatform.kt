/*
 * Fetches ride sets over HTTP with a Ktor client inherited from BaseRemoteDataSource. Endpoint
 * URLs come from a RideSetContract built for the configured environment. Each call follows the
 * same order: build the GET request, apply the shared request setup, check the response, then
 * decode the body. getAll returns the minimal list, and getDetails returns one full ride set in a
 * requested order.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.RideSet

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

class RideSetRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), RideSetRemoteDataSource {

    /**
     * Built from the options' test-environment flag, so both calls target the endpoints chosen for
     * that environment.
     */
    override val contract = RideSetContract(clientOptions.testEnvironment)

    override suspend fun getAll(): List<MinimalRideSet> {
        val httpResponse: HttpResponse = client.get(contract.minimalRideSets) {
            setupHttpRequestBuilder()
        }
        // The response is checked before body() so decoding only runs once this check has passed.
        httpResponse.throwIfError()
        return httpResponse.body<List<MinimalRideSet>>()
    }

    override suspend fun getDetails(id: Long): RideSet {
        val httpResponse = client.get(contract.getDetails(id)) {
            setupHttpRequestBuilder()
            // Sends ordering=order_atob, so ORDER_ATOB serves as a value here, not as a key.
            parameter(ParameterKeys.ORDERING.keyName, ParameterKeys.ORDER_ATOB.keyName)
        }
        httpResponse.throwIfError()
        return httpResponse.body<RideSet>()
    }

    companion object {
        /**
         * Holds the query parameter names and values used by getDetails.
         */
        enum class ParameterKeys(val keyName: String) {
            ORDERING("ordering"),
            ORDER_ATOB("order_atob")
        }
    }
}
