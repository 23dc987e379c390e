/*
 * Declares the Retrofit HTTP endpoints for cyclability data. Create and update send and receive a
 * CyclabilityRatingPayload for one user. The street and intersection lookups take a latitude and
 * longitude, and the report listing takes a user id. All three return the raw response body,
 * leaving parsing to the caller.
 */
package fr.nornetor.core.cyclability.webservices;

import fr.nornetor.core.cyclability.webservices.payloads.CyclabilityRatingPayload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CyclabilityContract {

    @POST("api/v2/users/{userId}/cyclability_reports")
    Call<CyclabilityRatingPayload> createCyclabilityRating(@Path("userId") String userId, @Body CyclabilityRatingPayload cyclabilityRatingPayload);

    /**
     * Looks up intersections near the given point, sent as lat and lon query parameters. The
     * response is returned as its raw body.
     */
    @GET("api/v1/nodes")
    Call<ResponseBody> getIntersections(@Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * Same query shape as getIntersections but for streets, on the v2 path; the body comes back
     * unparsed.
     */
    @GET("api/v2/cyclability_ways")
    Call<ResponseBody> getStreets(@Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * Lists all cyclability reports of the user in the path, returned as the raw body.
     */
    @GET("api/v2/users/{userId}/cyclability_reports")
    Call<ResponseBody> getCyclability(@Path("userId") String userId);

    /**
     * The {id} path segment is filled from the parameter named osmId, so the caller decides which
     * identifier goes into the URL.
     */
    @PUT("api/v2/users/{userId}/cyclability_reports/{id}")
    Call<CyclabilityRatingPayload> updateCyclabilityRating(@Path("userId") String userId, @Path("id") String osmId, @Body CyclabilityRatingPayload cyclabilityRatingPayload);
}
