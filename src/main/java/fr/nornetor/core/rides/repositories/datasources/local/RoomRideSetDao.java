/*
 * Declares low-level ride set queries with raw coordinates, and handles ride set compositions
 * through their own insert, remove-all and lookup calls.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;

import java.util.List;

public interface RoomRideSetDao {

    void insert(RideSet... rideSets);

    void removeAll();

    List<RideSet> inBounds();

    RideSet get(long rideSetId);

    /**
     * Returns the same IdList type as LocalRideSetDataSource.getRideIds, but is keyed by a ride
     * set id rather than a RideSet.
     */
    IdList getRideIds(long rideSetId);

    int getRideSetStepsCount(long rideSetId);

    void insertRideSetComposition(RideSetComposition... rideSetCompositions);

    void removeAllRideSetComposition();

    List<RideSetComposition> getRideSetComposition(long rideSetId);

    List<RideSet> orderByLocation(double latitude, double longitude);

}
