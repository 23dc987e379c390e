/*
 * Turns a GeoPoint into an Address as a Kotlin suspend call, hence the Continuation parameter and
 * the Object return.
 */
package fr.telronex.nornetor.data.address.repositories.remotedatasources;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.data.address.Address;

import kotlin.coroutines.Continuation;

public interface ReverseGeocodingRemoteDataSource {
    Object reverseGeocode(GeoPoint position, Continuation<? super Address> continuation);
}
