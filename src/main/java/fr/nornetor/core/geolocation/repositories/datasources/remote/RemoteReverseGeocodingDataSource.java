/*
 * Contract for resolving coordinates to an address, both as a blocking call that returns the
 * result and as an asynchronous call that reports through a callback.
 */
package fr.nornetor.core.geolocation.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;

public interface RemoteReverseGeocodingDataSource {

    ReverseGeocodingResult reverseGeocode(double latitude, double longitude);

    void reverseGeocode(double latitude, double longitude, NornetorCallback<ReverseGeocodingResult> callback);

}
