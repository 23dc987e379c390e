package fr.nornetor.core.bikestations.repositories;

import fr.nornetor.core.bikestations.BikeStationProvider;

import java.util.List;

/**
 * Local store of the bike-share providers.
 */
public interface BikeStationProviderRepository {

    /**
     * Replaces the stored providers.
     */
    void save(List<BikeStationProvider> providers);

    BikeStationProvider getById(String id);
}
