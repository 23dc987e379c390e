/*
 * Fetches the whole bike station provider list over HTTP with a Ktor client. The endpoints come
 * from a contract built with the test-environment flag from the client options.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.stations.BikeStationProvider
import io.ktor.client.call.body
import io.ktor.client.request.get

class BikeStationProviderRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions
) : BaseRemoteDataSource(clientOptions), BikeStationProviderRemoteDataSource {

    override val contract = BikeStationProviderContract(clientOptions.testEnvironment)

    override suspend fun get(): List<BikeStationProvider> {
        val response = client.get(contract.providers) {
            // Applies the base class's shared setup to this request before it is sent.
            setupHttpRequestBuilder(this)
        }
        // body() is reached only if throwIfError returns.
        response.throwIfError()
        // Deserializes into List<BikeStationProvider>, the type inferred from the declared return
        // type.
        return response.body()
    }
}
