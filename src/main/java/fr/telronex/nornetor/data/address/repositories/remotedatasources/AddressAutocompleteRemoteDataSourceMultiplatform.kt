/*
 * Fetches autocomplete suggestions over HTTP: the contract builds the URL, the inherited client
 * sends a GET with the common request setup, and the body is decoded as a list of suggestions.
 */
package fr.telronex.nornetor.data.address.repositories.remotedatasources

import fr.nornetor.core.commons.clients.extensions.throwIfError
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.address.AddressAutocomplete
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import io.ktor.client.call.body
import io.ktor.client.request.get

class AddressAutocompleteRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), AddressAutocompleteRemoteDataSource {
    override val contract = AddressAutocompleteContract(clientOptions.testEnvironment)

    override suspend fun addressAutocomplete(
        input: String,
        location: GeoPoint?
    ) = client.get(contract.addressAutocomplete(input, location)) {
        setupHttpRequestBuilder(this)
    }.also {
        // Runs on the response before its body is decoded into the suggestion list, so any error
        // it raises stops decoding.
        it.throwIfError()
    }.body<List<AddressAutocomplete>>()
}
