package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.rides.UserRide;

import java.util.List;

/**
 * Room access to the UserRide rows, the rides the user keeps as favourites.
 */
public interface RoomUserRideDao {

    UserRide get(long id);

    List<UserRide> all();

    void insert(UserRide... userRides);

    void remove(UserRide... userRides);

    void removeAll();
}
