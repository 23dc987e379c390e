/*
 * Fetches points of interest over HTTP with Ktor, either as minimal records inside a bounding box
 * filtered by category codes, or as one full record by id. Both calls set up the request through
 * setupHttpRequestBuilder, send a GET to a URL from the contract built with the test-environment
 * flag, pass the response to throwIfError and then deserialize the body into the declared return
 * type.
 */
package fr.telronex.nornetor.data.pois.repositories.remotedatasources

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.pois.MinimalPoi
import fr.telronex.nornetor.data.pois.Poi
import fr.telronex.nornetor.data.pois.PoiCategory
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class PoiRemoteDataSourceMultiplatform(clientOptions: ClientOptions) : BaseRemoteDataSource(clientOptions), PoiRemoteDataSource {
    override val contract: PoiContract = PoiContract(clientOptions.testEnvironment)

    companion object {
        // Query parameter names. The trailing brackets on CATEGORY_CODE let the same key repeat as
        // an array.
        enum class ParameterKeys(val keyName: String) {
            NORTH("north"),
            EAST("east"),
            WEST("west"),
            SOUTH("south"),
            CATEGORY_CODE("category_codes[]")
        }
    }

    override suspend fun loadInBounds(bounds: Bounds, poiCategories: List<PoiCategory>): List<MinimalPoi> {
        val response = client.get(contract.minimalPois) {
            setupHttpRequestBuilder(this)

            parameter(ParameterKeys.NORTH.keyName, bounds.north)
            parameter(ParameterKeys.EAST.keyName, bounds.east)
            parameter(ParameterKeys.WEST.keyName, bounds.west)
            parameter(ParameterKeys.SOUTH.keyName, bounds.south)

            // Adds one parameter per category, so the key repeats. An empty list sends no category
            // parameter at all.
            for (category in poiCategories) {
                parameter(ParameterKeys.CATEGORY_CODE.keyName, category.code)
            }
        }
        // Runs before body(), so the body is read only once throwIfError returns.
        response.throwIfError()
        return response.body()
    }

    override suspend fun get(id: Int): Poi {
        val response = client.get(contract.getPoi(id)) {
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
        return response.body()
    }
}
