/*
 * Builds version-2 ride endpoint URLs by passing paths to the inherited getUrlWithHost, for ride
 * lists, single rides and a user's favourite rides.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class RidesContract
        extends BaseContract
{

    public RidesContract(boolean isDebug) {
        super(isDebug);
    }

    public String getMinimalRides() {
        // The query names only the fields a list entry needs, rather than the full ride.
        return getUrlWithHost("/api/v2/rides?query={id,geometry_condensed,distance,route_duration,title,difficulty,geo_point_center,is_loop,route_atob,route_btoa,photos,vertical_gain,geo_point_a_title,geo_point_b_title}");
    }

    public String getRide(long rideId) {
        return getUrlWithHost("/api/v2/rides/" + rideId);
    }

    public String getFavoritesRides(long idUser) {
        return getUrlWithHost("/api/v2/users/" + idUser + "/rides");
    }

    /**
     * Builds exactly the same URL as getFavoritesRides, so the two calls differ only in how the
     * caller uses the address.
     */
    public String addFavoriteRide(long idUser) {
        return getUrlWithHost("/api/v2/users/" + idUser + "/rides");
    }

    public String removeFavoriteRide(long idUser, long idRide) {
        // Both ids go into the path, for example user 7 and ride 42 give
        // "/api/v2/users/7/rides/42".
        return getUrlWithHost("/api/v2/users/" + idUser + "/rides/" + idRide);
    }
}
