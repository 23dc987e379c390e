/*
 * Talks to the saved-itinerary HTTP endpoints through the Ktor client inherited from
 * BaseRemoteDataSource, with URLs built by a SavedItineraryContract. Every request goes through
 * setupHttpRequestBuilder, and throwIfError runs before any body is decoded. Reads keep each
 * itinerary's raw JSON in itinerary_json beside the decoded object. Saving first fills blank
 * waypoint titles by reverse geocoding, which adds one remote call for each untitled waypoint.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources

import fr.nornetor.core.engine.Waypoint
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.extensions.mandatoryAccountParams
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.payloads.SavedItineraryContract
import fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.payloads.SavedItineraryPayload
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray

internal class SavedItineraryRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions,
    val reverseGeocodingRemoteDataSource: ReverseGeocodingRemoteDataSource,
) : BaseRemoteDataSource(clientOptions), SavedItineraryRemoteDataSource {

    /**
     * URLs for every request come from this contract, which is built with the test-environment
     * flag from the options.
     */
    override val contract: SavedItineraryContract = SavedItineraryContract(clientOptions.testEnvironment)

    override suspend fun get(
        id: Int,
    ): SavedItinerary? {

        return client.get {
            url(contract.getFromId(id))
            setupHttpRequestBuilder(this)
        }.let {
            it.throwIfError()
            // A null decoded body returns null without the raw copy; otherwise the same response
            // is also read as text, and a null text becomes the string "null" through toString.
            it.body<SavedItinerary?>()?.apply {
                // Store the raw response JSON on the itinerary
                itinerary_json = it.body<String?>().toString()
            }
        }
    }

    override suspend fun getFromUserId(): List<SavedItinerary> {

        // The user id comes from the account parameters rather than an argument, so this call
        // needs account parameters in the client options.
        val userId = clientOptions.mandatoryAccountParams.userId

        return client.get {
            url(contract.getFromUserId(userId))
            setupHttpRequestBuilder(this)
        }.let {
            it.throwIfError()
            val items = it.body<List<SavedItinerary>>()
            // Attach each raw JSON element to the matching itinerary
            val jsonArray = Json.parseToJsonElement(it.body()).jsonArray
            // Pairing by index relies on the decoded list and the raw array having the same order
            // and length; for example, item 2 gets jsonArray[2].
            items.forEachIndexed { index, item ->
                item.itinerary_json = jsonArray[index].toString()
            }
            items
        }
    }

    override suspend fun save(
        title: String,
        description: String,
        waypoints: List<Waypoint>,
    ): SavedItinerary {

        // Titles are written into the caller's Waypoint objects, so the new titles stay visible
        // after save returns; the geocoding calls run one after another.
        waypoints.forEach { waypoint ->
            if (waypoint.title.isNullOrBlank()) {
                val address = reverseGeocodingRemoteDataSource.reverseGeocode(waypoint.toGeoPoint())
                // A geocoded address without a title leaves an empty string.
                waypoint.title = address.title ?: ""
            }
        }

        val payload = SavedItineraryPayload(title, description, waypoints)

        return client.post(contract.save()) {
            setupHttpRequestBuilder(this)
            setBody(payload)
        }.let {
            it.throwIfError()
            it.body()
        }
    }

    override suspend fun updateDescription(id: Int, title: String, description: String): SavedItinerary {

        // Only the title and description go in this payload; no waypoints are passed.
        val payload = SavedItineraryPayload(title, description)

        return client.put(contract.updateDescription(id)) {
            setupHttpRequestBuilder(this)
            setBody(payload)
        }.let {
            it.throwIfError()
            it.body()
        }
    }

    override suspend fun remove(id: Int) {

        client.delete(contract.remove(id)) {
            setupHttpRequestBuilder(this)
        }.let {
            // Nothing is decoded here; the call only completes or fails through the check.
            it.throwIfError()
        }
    }
}
