/*
 * Declares local storage for rides: lookups by id, by map bounds or by distance to a point, plus
 * single and batch saves.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;

import java.util.List;

public interface LocalRideDataSource {

    Ride get(long rideId);

    Ride get(long rideId, boolean withCorrectedInstructions);

    List<Ride> inBounds(Bounds bounds);

    void save(List<Ride> rides, RepositoryTransactionListener listener);

    void save(Ride ride);

    void refreshThemesInDatabase();

    /**
     * Works only within the given ids and caps the result at limit; the DAO variant takes a plain
     * integer list and an int maximum instead.
     */
    List<Ride> orderGivenRidesByLocation(IdList rideIds, GeoPoint location, int limit);

    List<Ride> all();
}
