/*
 * Declares local storage for user rides: batch save with a transaction listener, single add or
 * remove, listing, and a favorite check by track id.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.rides.UserRide;

import java.util.List;

public interface LocalUserRideDataSource {

    void save(List<UserRide> userRides, RepositoryTransactionListener listener);

    void add(UserRide userRide);

    void remove(UserRide userRide);

    List<UserRide> all();

    boolean isFavorite(long idTrack);
}
