/*
 * Fetches bike parkings over HTTP using the client inherited from BaseRemoteDataSource, with
 * endpoint URLs taken from a BikeParkingContract. Each request gets the shared
 * setupHttpRequestBuilder step, then throwIfError is called before the body is deserialized.
 */
package fr.telronex.nornetor.data.parkings.repositories.remotedatasources

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.parkings.BikeParking
import fr.telronex.nornetor.data.parkings.MinimalBikeParking
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class BikeParkingRemoteDataSourceMultiplatform(clientOptions: ClientOptions) : BaseRemoteDataSource(clientOptions),
    BikeParkingRemoteDataSource {

    companion object {
        /**
         * Query parameter names for the four edges of a bounding box; keyName is the string sent.
         */
        enum class ParameterKeys(val keyName: String) {
            NORTH("north"),
            EAST("east"),
            WEST("west"),
            SOUTH("south");

        }
    }


    /**
     * Chooses the endpoint set according to clientOptions.testEnvironment.
     */
    override val contract = BikeParkingContract(clientOptions.testEnvironment)

    /**
     * Sends all four edges of bounds as query parameters and decodes the response as a list.
     */
    override suspend fun loadInBounds(bounds: Bounds): List<MinimalBikeParking> {
        val httpResponse = client.get {
            url(contract.minimalParkings)
            setupHttpRequestBuilder(this)
            parameter(ParameterKeys.NORTH.keyName, bounds.north)
            parameter(ParameterKeys.EAST.keyName, bounds.east)
            parameter(ParameterKeys.WEST.keyName, bounds.west)
            parameter(ParameterKeys.SOUTH.keyName, bounds.south)
        }
        // Runs before body() so an error response is handled there instead of being decoded.
        httpResponse.throwIfError()
        return httpResponse.body()
    }

    /**
     * The URL comes from contract.getParking(id), and no query parameters are added.
     */
    override suspend fun get(id: Long): BikeParking {
        val httpResponse = client.get {
            url(contract.getParking(id))
            setupHttpRequestBuilder(this)
        }
        httpResponse.throwIfError()
        return httpResponse.body()
    }

}
