/*
 * Fetches bike stations over HTTP with the Ktor client inherited from BaseRemoteDataSource: either
 * the minimal stations inside a bounding box, or one full station by id. Each request targets a
 * URL from the contract and is configured by the shared setupHttpRequestBuilder. It is then passed
 * to throwIfError before its body is deserialized into the declared return type.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class BikeStationRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions
) : BaseRemoteDataSource(clientOptions), BikeStationRemoteDataSource {

    /**
     * Built from the options' test-environment flag, this contract supplies the endpoint URLs for
     * both requests.
     */
    override val contract = BikeStationContract(clientOptions.testEnvironment)

    companion object {
        // Query parameter names for the bounding box
        enum class ParameterKeys(
            val keyName: String
        ) {
            NORTH("north"),
            EAST("east"),
            WEST("west"),
            SOUTH("south")
        }
    }

    override suspend fun loadInBounds(bounds: Bounds): List<MinimalBikeStation> {
        val response = client.get(contract.getMinimalStations()) {
            setupHttpRequestBuilder(this)
            // Each edge of the box goes in as its own query parameter, added in the order north,
            // east, west, south.
            parameter(key = ParameterKeys.NORTH.keyName, value = bounds.north)
            parameter(key = ParameterKeys.EAST.keyName, value = bounds.east)
            parameter(key = ParameterKeys.WEST.keyName, value = bounds.west)
            parameter(key = ParameterKeys.SOUTH.keyName, value = bounds.south)
        }
        // The status check runs first, and the body is decoded only once throwIfError returns.
        response.throwIfError()
        return response.body()
    }

    override suspend fun get(id: Long): BikeStation {
        val response = client.get(contract.getStation(id)) {
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
        // The type argument here is explicit; in loadInBounds the function's return type selects
        // the deserializer instead.
        return response.body<BikeStation>()
    }
}
