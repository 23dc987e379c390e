package fr.nornetor.core.parkings.repositories.datasources.local;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.parkings.BikeParking;

import java.util.List;

public interface LocalBikeParkingDataSource {

    /**
     * Replaces the stored parkings.
     */
    void save(List<BikeParking> parkings, RepositoryTransactionListener listener);

    void save(BikeParking parking);

    BikeParking get(long id);

    /**
     * The parkings inside the bounds; only the parking stations when stationsOnly.
     */
    List<BikeParking> inBounds(Bounds bounds, boolean stationsOnly);

    void clear();
}
