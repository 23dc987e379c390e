package fr.nornetor.core.geolocation.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;

/**
 * Calls webservices to find an address from its location on map.
 *
 */
public interface ReverseGeocodingClient {

	/**
	 * Retrieves the nearest address to latitude/longitude. Execution is synchronous and the address is returned.
	 */
	ReverseGeocodingResult reverseGeocode(double latitude, double longitude);
	
	/**
	 * Asynchronous call.
	 */
	void reverseGeocode(final double latitude, final double longitude, NornetorCallback<ReverseGeocodingResult> callback);

}
