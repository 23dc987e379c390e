/*
 * Declares the Retrofit calls for reviews on one path: a GET filtered by query parameters and a
 * POST sending one review as the body.
 */
package fr.nornetor.core.reports.webservices;

import fr.nornetor.core.reports.Review;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * This interface represents webservices contract for actions related to Reviews
 */
public interface ReviewContract {

    /**
     * Retrofit omits a query parameter whose value is null, so callers pass null for the filters
     * they don't use.
     */
    @GET("api/v2/reviews")
    Call<ArrayList<Review>> getObjectReviews(@Query("report_id") String reportId,
                                             @Query("ride_id") String rideId,
                                             @Query("rideset_id") String rideSetId,
                                             @Query("poi_id") String poiId);

    @POST("api/v2/reviews")
    Call<Review> createReview(@Body Review review);
}
