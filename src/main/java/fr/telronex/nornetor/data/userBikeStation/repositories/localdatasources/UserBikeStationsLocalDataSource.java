/*
 * Local store of the user's bike stations, held only as Long station ids.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources;

import java.util.List;

public interface UserBikeStationsLocalDataSource {
    void createUserBikeStations(List<Long> stationIds);

    void deleteUserBikeStation(long id);

    List<Long> getUserBikeStations();
}
