package fr.nornetor.core.geolocation.webservices;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;

/**
 * Calls webservices to find on map the location of an address.
 *
 */
public interface GeocodingClient {

	/**
	 * Finds on map the location of the specified address. Execution is synchronous and location is returned.
	 */
	GeoAddress geocode(String address, GeoPoint nearbyLocation);
}
