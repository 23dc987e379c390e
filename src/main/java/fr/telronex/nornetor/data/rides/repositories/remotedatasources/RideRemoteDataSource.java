/*
 * Fetches rides from the remote side by area, by id, by id list, by partner or creator, and
 * manages the user's favourite rides. Each method takes a trailing Continuation and returns
 * Object, which is the JVM shape of a Kotlin suspend function. The Object is either the result or
 * the coroutine suspension marker, and in the second case the continuation receives the value
 * later. List queries come back as a PaginatedResult of MinimalRide, and get alone yields a full
 * Ride.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.rides.MinimalRide;
import fr.telronex.nornetor.data.rides.Ride;
import fr.telronex.nornetor.data.rides.RideTheme;
import fr.telronex.nornetor.data.rides.UserRide;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RideRemoteDataSource {

    /**
     * top and range are plain ints, while difficulty is a boxed Integer, so callers may pass null
     * for it.
     */
    Object loadByGeoPoint(GeoPoint geoPoint,
                          int top,
                          int range,
                          RideTheme rideTheme,
                          Integer difficulty,
                          Continuation<? super PaginatedResult<MinimalRide>> continuation);

    Object get(long idRide, Continuation<? super Ride> continuation);

    Object getFavoritesUserRides(Continuation<? super List<UserRide>> continuation);

    /**
     * Takes the UserRide list that getFavoritesUserRides produces, so a caller fetches that list
     * first and passes it in.
     */
    Object getFavorites(List<UserRide> userRides, Continuation<? super PaginatedResult<MinimalRide>> continuation);

    Object getCreated(Continuation<? super PaginatedResult<MinimalRide>> continuation);

    /**
     * The rides a partner takes part in, and the rides a user created.
     */
    Object getPartnerRides(long partnerId, Continuation<? super PaginatedResult<MinimalRide>> continuation);

    Object getCreatorRides(long creatorId, Continuation<? super PaginatedResult<MinimalRide>> continuation);

    /**
     * Yields the UserRide created for the favourite. removeRideFromFavorites yields only Unit.
     */
    Object addRideToFavorites(long rideId, Continuation<? super UserRide> continuation);

    Object getFromIdList(List<Long> rideIdList, Continuation<? super PaginatedResult<MinimalRide>> continuation);

    Object removeRideFromFavorites(long rideId, Continuation<? super Unit> continuation);
}
