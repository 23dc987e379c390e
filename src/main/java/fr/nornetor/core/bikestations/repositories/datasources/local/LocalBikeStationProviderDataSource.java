/*
 * Local store of bike station providers: save a list, then look one up by bssName.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.BikeStationProvider;

import java.util.List;

public interface LocalBikeStationProviderDataSource {
    void save(List<BikeStationProvider> providers);

    BikeStationProvider get(String bssName);
}
