/*
 * Contract for resolving a free-text query to one address, optionally biased toward a point.
 */
package fr.nornetor.core.geolocation.repositories.datasources.remote;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;

public interface RemoteGeocodingDataSource {

    GeoAddress geocode(String query, GeoPoint nearTo);

}
