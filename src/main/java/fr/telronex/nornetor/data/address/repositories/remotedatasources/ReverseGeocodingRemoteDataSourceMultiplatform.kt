package fr.telronex.nornetor.data.address.repositories.remotedatasources

import fr.nornetor.core.commons.clients.extensions.throwIfError
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.address.Address
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod

/**
 * Data source for reverseGeocoding requests
 * @param clientOptions clientOptions used to initialize data source
 */
class ReverseGeocodingRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions
) : BaseRemoteDataSource(clientOptions), ReverseGeocodingRemoteDataSource {

    /**
     * Built from the same testEnvironment flag as the client options, so the URL host matches the
     * client's environment.
     */
    override val contract = ReverseGeocodingContract(clientOptions.testEnvironment)

    /**
     * Returns the address of the given coordinate
     * @param point GeoPoint from which we want the address
     * @return the address if successful else an exception is thrown
     */
    override suspend fun reverseGeocode(point: GeoPoint): Address {
        // throwIfError() runs before body(), so an error response throws instead of being decoded
        // as an Address.
        return client.request(contract.reverseGeocode(point)) {
            setupHttpRequestBuilder()
            // Set after setupHttpRequestBuilder(), so GET is the method used whatever that call
            // sets.
            method = HttpMethod.Get
        }.also { it.throwIfError() }.body()
    }
}
