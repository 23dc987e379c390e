/*
 * Blocking local store that saves bike parkings and reads one back by its long parking id.
 */
package fr.telronex.nornetor.data.parkings.repositories.localdatasources;

import fr.telronex.nornetor.data.parkings.BikeParking;

public interface BikeParkingLocalDataSource {

    BikeParking get(long parkingId);

    void save(BikeParking bikeParking);
}
