/*
 * Fetches, saves and deletes saved itineraries over HTTP with Ktor, taking each URL from
 * SavedItineraryContract and setting up every request through setupHttpRequestBuilder. Each
 * response passes through throwIfError before its body is read. Saving and removal need
 * clientOptions.accountParams to be set, and otherwise throw userNotAuthenticated without sending
 * a request. Saving first fills in blank waypoint titles by reverse geocoding, one call per
 * untitled waypoint in list order.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories

import fr.nornetor.core.engine.Waypoint
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.payloads.SavedItineraryPayload

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class SavedItineraryRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions,
    val reverseGeocodingRemoteDataSource: ReverseGeocodingRemoteDataSource
) : BaseRemoteDataSource(clientOptions), SavedItineraryRemoteDataSource {

    override val contract = SavedItineraryContract(clientOptions.testEnvironment)

    override suspend fun get(id: Int): SavedItinerary? {
        val url = contract.getFromId(id)
        val response = client.get(url) { setupHttpRequestBuilder(this) }
        response.throwIfError()
        // When the body parses to a non-null itinerary, the body is read again as text and stored
        // in itinerary_json. A null text becomes the string "null" through toString.
        response.call.body<SavedItinerary?>()?.let {
            val jsonItinerary = response.call.body<String?>()
            it.itinerary_json = jsonItinerary.toString()
            return it
        }
        return null
    }

    override suspend fun save(name: String, description: String, waypoints: List<Waypoint>): SavedItinerary {
        // A null accountParams skips everything below and throws userNotAuthenticated, so no
        // geocoding and no POST happen.
        clientOptions.accountParams?.let {
            // Try to add titles in waypoints (if not already)
            waypoints.forEach {
                // Titles are written onto the caller's Waypoint objects, so the list passed in is
                // changed. An address without a title leaves an empty string.
                if (it.title.isNullOrBlank()) {
                    val geopoint = it.toGeoPoint()
                    val address = reverseGeocodingRemoteDataSource.reverseGeocode(geopoint)
                    it.title = address.title ?: ""
                }
            }
            val payload = SavedItineraryPayload(name, description, waypoints.toMutableList())
            val url = contract.save()
            val response = client.post(url) {
                setupHttpRequestBuilder(this)
                setBody(payload)
            }
            response.throwIfError()
            // Decoded directly, so itinerary_json is not filled in here as it is in get.
            return response.call.body()
        } ?: kotlin.run {
            throw RemoteDataSourceException.userNotAuthenticated
        }
    }

    override suspend fun remove(id: String) {
        clientOptions.accountParams?.let {
            val url = contract.remove(id)
            val response = client.delete(url) { setupHttpRequestBuilder(this) }
            response.throwIfError()
        } ?: kotlin.run {
            throw RemoteDataSourceException.userNotAuthenticated
        }
    }
}
