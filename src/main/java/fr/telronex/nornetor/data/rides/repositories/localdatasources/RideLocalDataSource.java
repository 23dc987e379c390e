/*
 * Loads and stores a single Ride by its numeric id on the device.
 */
package fr.telronex.nornetor.data.rides.repositories.localdatasources;

import fr.telronex.nornetor.data.rides.Ride;

public interface RideLocalDataSource {

    Ride get(long rideId);

    void save(Ride ride);
}
