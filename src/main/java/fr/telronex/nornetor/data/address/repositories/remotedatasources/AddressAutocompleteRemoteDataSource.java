/*
 * Declares a suspending lookup that resolves a text query, biased by a GeoPoint location, into a
 * list of AddressAutocomplete results.
 */
package fr.telronex.nornetor.data.address.repositories.remotedatasources;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.data.address.AddressAutocomplete;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AddressAutocompleteRemoteDataSource {
    Object addressAutocomplete(String query, GeoPoint location, Continuation<? super List<AddressAutocomplete>> continuation);
}
