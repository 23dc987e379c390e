/*
 * Declares local storage for ride sets: lookup by id, their ride ids and step counts, ordering by
 * location, and batch saving.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.RideSet;

import java.util.List;

public interface LocalRideSetDataSource {
    RideSet get(long rideSetId);

    int getRideSetStepsCount(long rideSetId);

    IdList getRideIds(RideSet rideSet);

    /**
     * Takes no bounds argument, unlike the ride method of the same name.
     */
    List<RideSet> inBounds();

    List<RideSet> orderByLocation(GeoPoint location);

    void save(List<RideSet> rideSets, RepositoryTransactionListener listener);

}
