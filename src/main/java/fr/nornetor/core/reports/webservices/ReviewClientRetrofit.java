package fr.nornetor.core.reports.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.reports.Review;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Retrofit-backed ReviewClient. Results always arrive asynchronously through the given callback,
 * and a null callback is accepted and simply not notified.
 */
public class ReviewClientRetrofit implements ReviewClient {

    public ReviewContract client;
    public Context context;

    public ReviewClientRetrofit(Context context, AppBus appBus, Retrofit newRetrofit, AccountManager accountManager) {
        this.context = context;
        client = newRetrofit.create(ReviewContract.class);
    }

    /**
     * Load the reviews of a report.
     * @param reportId  the ID of the report
     * @param callback  the callback to be notified about the loading process
     */
    @Override
    public void loadReportReviews(final String reportId, final NornetorCallback<List<Review>> callback) {
        // Only the report filter is set. The other ids are null, so Retrofit leaves those query
        // parameters out of the request.
        loadReviews(reportId, null, null, null, callback);
    }

    /**
     * Fetches reviews filtered by any mix of report, ride, ride set or point-of-interest id.
     */
    public void loadReviews(final String reportId, final String rideId, final String rideSetId, final String poiId, final NornetorCallback<List<Review>> callback) {
        loadReviews(reportId, rideId, rideSetId, poiId, callback, false);
    }

    private void loadReviews(final String reportId, final String rideId, final String rideSetId, final String poiId, final NornetorCallback<List<Review>> callback, final boolean retried) {
        String logMessage = "reportId: " + reportId;

        Call<ArrayList<Review>> call = client.getObjectReviews(reportId, rideId, rideSetId, poiId);
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<Review>>() {
            @Override
            public void onSuccess(ArrayList<Review> reviews) {
                if (callback != null) {
                    callback.onSuccess(reviews);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // A retryable failure issues the same request again once with the same ids. If
                // that attempt also fails, the caller's callback receives that failure.
                if (failure.isRetryable() && !retried) {
                    loadReviews(reportId, rideId, rideSetId, poiId, callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        }));
    }

    /**
     * Send a review to the server.
     * @param review    the review to send
     * @param callback  the callback to be notified about the process
     */
    @Override
    public void sendReview(final Review review, final NornetorCallback<Review> callback) {

        String logMessage = "review:" + review;
        // A null review fails locally with BAD_REQUEST, and no request is sent.
        if (review == null) {
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST);
            if (callback != null) {
                callback.onFailure(failure);
            }
            return;
        }

        Call<Review> call = client.createReview(review);
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<Review>() {
            @Override
            public void onSuccess(Review returnedReview) {
                if (callback != null) {
                    callback.onSuccess(returnedReview);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }
}
