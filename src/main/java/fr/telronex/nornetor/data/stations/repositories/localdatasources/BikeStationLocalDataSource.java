/*
 * Reads and writes one BikeStation by its numeric id on the device.
 */
package fr.telronex.nornetor.data.stations.repositories.localdatasources;

import fr.telronex.nornetor.data.stations.BikeStation;

public interface BikeStationLocalDataSource {

    BikeStation get(long bikeStationId);

    void save(BikeStation bikeStation);
}
