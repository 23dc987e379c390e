/*
 * Room DAO for providers: fetch one by numeric id, insert one, or delete all.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.BikeStationProvider;

public interface RoomBikeStationProviderDao {

    BikeStationProvider get(long id);

    void insert(BikeStationProvider providers);

    void removeAll();
}
