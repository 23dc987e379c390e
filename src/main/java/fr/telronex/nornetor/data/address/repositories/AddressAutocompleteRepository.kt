/*
 * Runs address autocomplete lookups on the IO dispatcher by delegating to the remote data source,
 * so callers can suspend from any context.
 */
package fr.telronex.nornetor.data.address.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.address.AddressAutocomplete
import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressAutocompleteRepository(val autocompleteSearchRemoteDataSource: AddressAutocompleteRemoteDataSource) {
    /**
     * A null location is forwarded unchanged, and exceptions from the data source reach the
     * caller.
     */
    suspend fun getAddresses(input: String, location: GeoPoint?): List<AddressAutocomplete> = withContext(Dispatchers.IO) {
        autocompleteSearchRemoteDataSource.addressAutocomplete(input, location)
    }
}
