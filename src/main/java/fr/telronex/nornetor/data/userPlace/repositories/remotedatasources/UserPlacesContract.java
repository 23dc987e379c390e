/*
 * Builds user place URLs under "/api/v1/users/{userId}/places" through
 * BaseContract.getUrlWithHost. getUserPlaces and createUserPlace share the collection path;
 * updateUserPlace and deleteUserPlace share the item path, such as "/api/v1/users/7/places/3" for
 * userId 7 and id 3.
 */
package fr.telronex.nornetor.data.userPlace.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class UserPlacesContract extends BaseContract {

    public UserPlacesContract(boolean debug) {
        super(debug);
    }

    public final String getUserPlaces(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/places");
    }

    public final String createUserPlace(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/places");
    }

    public final String updateUserPlace(long userId, long id) {
        return getUrlWithHost("/api/v1/users/" + userId + "/places/" + id);
    }

    public final String deleteUserPlace(long userId, long id) {
        return getUrlWithHost("/api/v1/users/" + userId + "/places/" + id);
    }
}
