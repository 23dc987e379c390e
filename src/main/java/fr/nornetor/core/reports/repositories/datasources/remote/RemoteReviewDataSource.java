package fr.nornetor.core.reports.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.reports.Review;

import java.util.List;

/**
 * Both operations deliver their result through NornetorCallback rather than a return value.
 */
public interface RemoteReviewDataSource {

    void sendReview(Review review, NornetorCallback<Review> nornetorCallback);
    void loadReportReviews(String reportId, NornetorCallback<List<Review>> nornetorCallback);
}
