/*
 * Local store for ride sets: single full RideSet objects by id, plus the whole list in its
 * MinimalRideSet form.
 */
package fr.telronex.nornetor.data.rides.repositories.localdatasources;

import fr.telronex.nornetor.data.rides.MinimalRideSet;
import fr.telronex.nornetor.data.rides.RideSet;

import java.util.List;

public interface RideSetLocalDataSource {

    RideSet get(long rideSetId);

    void save(RideSet ride);

    /**
     * Returns the reduced form that saveAll stores, not full RideSet objects.
     */
    List<MinimalRideSet> getAll();

    void saveAll(List<MinimalRideSet> rideSets);
}
