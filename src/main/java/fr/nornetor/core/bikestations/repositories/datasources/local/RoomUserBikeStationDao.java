/*
 * DAO for user bike stations: lookup by id, full list, count, varargs insert and removal, and
 * clearing all.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local;

import fr.nornetor.core.bikestations.UserBikeStation;

import java.util.List;

public interface RoomUserBikeStationDao {

    UserBikeStation get(long id);

    List<UserBikeStation> all();

    void insert(UserBikeStation... userBikeStations);

    long count();

    void remove(UserBikeStation... userBikeStations);

    void removeAll();
}
