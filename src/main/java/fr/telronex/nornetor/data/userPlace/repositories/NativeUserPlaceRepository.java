/*
 * Gives the user's saved home and work positions as GeoPoint values.
 */
package fr.telronex.nornetor.data.userPlace.repositories;

import fr.nornetor.core.engine.GeoPoint;

public interface NativeUserPlaceRepository {

    GeoPoint getHomeGeoPoint();

    GeoPoint getWorkGeoPoint();
}
