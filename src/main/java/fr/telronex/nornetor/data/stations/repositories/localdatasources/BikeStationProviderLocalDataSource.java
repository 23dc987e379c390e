/*
 * Local store of bike station providers: save a list and look one up by int id.
 */
package fr.telronex.nornetor.data.stations.repositories.localdatasources;

import fr.telronex.nornetor.data.stations.BikeStationProvider;

import java.util.List;

public interface BikeStationProviderLocalDataSource {
    BikeStationProvider get(int bikeStationProviderId);

    void save(List<BikeStationProvider> bikeStationProviders);
}
