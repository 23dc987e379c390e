/*
 * Builds user bike station URLs under "/api/v2/users/{userId}/bike_stations" through
 * BaseContract.getUrlWithHost. For userId 7 and id 3, deleteUserBikeStation yields
 * "/api/v2/users/7/bike_stations/3".
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class UserBikeStationsContract extends BaseContract {

    public UserBikeStationsContract(boolean debug) {
        super(debug);
    }

    public final String getUserBikeStations(long userId) {
        return getUrlWithHost("/api/v2/users/" + userId + "/bike_stations");
    }

    public final String deleteUserBikeStation(long userId, long id) {
        return getUrlWithHost("/api/v2/users/" + userId + "/bike_stations/" + id);
    }
}
