/*
 * Retrofit endpoints for reading a user's trips, one trip, a trip's steps and the user's POI
 * annotations. Every path embeds the user id, and the trip-specific calls add the trip id;
 * annotations arrive wrapped in a PaginatedResult rather than as a bare list.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserTripContract {

    @GET("api/v3/users/{UserId}/trips")
    Call<ArrayList<UserTrip>>  getUserTrips(@Path("UserId") String userId);

    @GET("api/v2/users/{UserId}/trips/{UserTripId}/steps")
    Call<ArrayList<UserTripStep>>  getUserTripSteps(@Path("UserId") String userId, @Path("UserTripId") long userTripId);

    @GET("api/v2/users/{UserId}/trips/{UserTripId}")
    Call<UserTrip>  getUserTrip(@Path("UserId") String userId, @Path("UserTripId") long userTripId);

    @GET("api/v3/users/{UserId}/poi_annotations")
    Call<PaginatedResult<UserPoiAnnotation>>  getUserPoiAnnotations(@Path("UserId") String userId);

}
