/*
 * Data access contract over stored UserPlace records. It covers counting, listing, inserting,
 * lookup by id, address, coordinates or home or work role, and removal.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local;

import fr.nornetor.core.userplaces.UserPlace;

import java.util.List;

public interface RoomUserPlaceDao {

    long count();

    List<UserPlace> all();

    /**
     * Takes varargs, so a single call can insert several places.
     */
    void insert(UserPlace... userPlaces);

    UserPlace get(long userId);

    List<UserPlace> getFavoriteOnly();

    UserPlace getHome();

    UserPlace getWork();

    UserPlace getFromAddress(String address);

    UserPlace getFromPosition(double latitude, double longitude);

    void remove(long userId);

    void removeAll();
}
