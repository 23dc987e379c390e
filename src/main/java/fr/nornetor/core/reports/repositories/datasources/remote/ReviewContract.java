/*
 * Maps the review endpoints for Retrofit: one lists reviews filtered by object ids given as query
 * values, and one posts a Review as the request body.
 */
package fr.nornetor.core.reports.repositories.datasources.remote;

import fr.nornetor.core.reports.Review;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReviewContract {
    /**
     * Retrofit leaves out query parameters whose value is null, so a caller can pass only the id
     * it filters on.
     */
    @GET("api/v2/reviews")
    Call<ArrayList<Review>> getObjectReviews(@Query("report_id") String report_id, @Query("ride_id") String ride_id, @Query("rideset_id") String rideset_id, @Query("poi_id") String poi_id);

    @POST("api/v2/reviews")
    Call<Review> createReview(@Body Review review);

}
