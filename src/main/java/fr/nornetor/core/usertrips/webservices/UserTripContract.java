/*
 * Declares the Retrofit GET endpoints for a user's POI annotations, the trip list, a single trip
 * and a trip's steps. Each path takes the user id as a string, and the paths for one trip also
 * take its numeric id.
 */
package fr.nornetor.core.usertrips.webservices;

import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserTripContract {

    /**
     * Annotations arrive wrapped in a PaginatedResult, whereas trips come back as a plain array.
     */
    @GET("api/v3/users/{UserId}/poi_annotations")
    Call<PaginatedResult<UserPoiAnnotation>> getUserPoiAnnotations(@Path("UserId") String userId);

    @GET("api/v3/users/{UserId}/trips")
    Call<ArrayList<UserTrip>> getUserTrips(@Path("UserId") String userId);

    @GET("api/v2/users/{UserId}/trips/{UserTripId}")
    Call<UserTrip> getUserTrip(@Path("UserId") String userId, @Path("UserTripId") long tripId);

    @GET("api/v2/users/{UserId}/trips/{UserTripId}/steps")
    Call<ArrayList<UserTripStep>> getUserTripSteps(@Path("UserId") String userId, @Path("UserTripId") long tripId);

}
