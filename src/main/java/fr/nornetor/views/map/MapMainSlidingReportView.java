/*
 * Shows one map report in a sliding panel: its description, address, photos, type icon, a source
 * or creator line, and up and down vote counts drawn from its reviews. setReport resolves the
 * report type locally and calls init, which fills the widgets and then fetches reviews.
 * loadReviews hands the fetched list to displayReviews, which counts ratings of 5 as up votes and
 * ratings of 1 as down votes. The vote and comment actions need a signed-in user, post a Review
 * built from the report, and reload reviews on success. The widget fields must be bound before
 * init or displayReviews touch them.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;
import fr.nornetor.core.reports.Review;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.utils.DateUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.reports.events.AddReviewSuccessEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingReportView extends Hilt_MapMainSlidingReportView {

    /**
     * Report currently shown. It is null before setReport and after reset, and then init does
     * nothing.
     */
    @Nullable
    public Report report;
    /**
     * Type resolved from the local type source in setReport. It may stay null, and then the type
     * title and icon are left untouched.
     */
    @Nullable
    public ReportType reportType;
    /**
     * Last list passed to displayReviews. It is null when loading failed or a new report was just
     * set.
     */
    @Nullable
    public List<Review> reviews;
    /**
     * Child widgets, assigned by MapMainSlidingReportView_ once its layout is inflated and null
     * until then.
     */
    protected TextView txtReportType;
    protected TextView txtAddress;
    protected ImageView imgReportType;
    protected MaterialButton btnReportThumbsDown;
    protected MaterialButton btnReportThumbsUp;
    protected SlideUpPhotoListView viewPhotoList;
    protected SlideUpDescriptionView viewDescription;
    protected TextView txtReportSource;
    protected SlideUpReviewListView slideUpReviewList;
    @Inject protected RemoteReportDataSource remoteReportDataSource;
    @Inject protected RemoteReviewDataSource remoteReviewDataSource;
    @Inject protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;
    @Inject protected LocalReportTypeDataSource localReportTypeDataSource;
    @Inject protected LocalReportSourceDataSource localReportSourceDataSource;
    @Inject protected AccountRepository accountRepository;
    @Inject protected SharedPreferencesRepository prefs;
    @Inject protected GeoLocationManager geoLocationManager;
    @Inject protected ToastManager toastManager;
    @Inject protected Picasso imageLoader;

    public MapMainSlidingReportView(Context context) {
        super(context);
    }

    public MapMainSlidingReportView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Renders the current report into the widgets and then reloads its reviews. It can run more
     * than once for the same report, as the source lookup below shows.
     */
    public void init() {
        if (report == null) return;
        resetReviews();
        final String description = report.getDescription();
        final String finalDesc;
        // A closed report gets the resolved label in a green font tag ahead of its text, so a
        // description Pothole becomes the label followed by Pothole. An open one is only wrapped
        // in double quotes, giving "Pothole".
        if (report.isClosed()) {
            finalDesc = "<font color='#388E3C'>" + appContext.getString(R.string.report_status_resolved) + "</font> " + description;
        } else {
            finalDesc = "\"" + description + "\"";
        }
        viewDescription.setDescription(finalDesc);
        txtAddress.setText(report.getAddress());
        viewPhotoList.bind(report.getPhotos());
        if (reportType != null) {
            txtReportType.setText(reportType.getTitle(appContext));
            // The icon changes only when the type carries a code. The drawable comes from that
            // code's ReportTypeCode entry.
            if (reportType.getCode() != null) {
                ReportTypeCode type = ReportTypeCode.Companion.lookup(reportType.getCode());
                imgReportType.setImageResource(type.getDrawable());
            }
        }

        // Report source
        txtReportSource.setVisibility(View.GONE);
        // The line is hidden first so text from an earlier report does not stay visible. One of
        // the branches below shows it again, or it stays hidden when the report has neither a
        // source nor a creator.
        if (report.hasSource()) {
            ReportSource reportSource = localReportSourceDataSource.get(report.getReportSourceId());
            if (reportSource != null) {
                txtReportSource.setVisibility(View.VISIBLE);
                // The source label is followed directly by the source title, with nothing inserted
                // between them.
                txtReportSource.setText(appContext.getString(R.string.report_source_label) + reportSource.getTitle());
            } else {
                // The source is not known locally. After the list is fetched, init() runs again to
                // retry the lookup if the source is now known, which also reloads reviews. On
                // failure the source line stays hidden.
                final Report current = report;
                remoteReportDataSource.getReportSources(new NornetorCallback<List<ReportSource>>() {
                    @Override
                    public void onSuccess(List<ReportSource> responses) {
                        if (localReportSourceDataSource.get(current.getReportSourceId()) != null) {
                            init();
                        }
                    }

                    @Override
                    public void onFailure(@Nullable ClientFailure exception) {

                    }
                });
            }
        } else if (!Strings.isNullOrEmpty(report.getCreator())) {
            // With no source, the creator name and the creation date, formatted as day/month/year,
            // fill the two slots of the report_creator_date format string in that order.
            txtReportSource.setVisibility(View.VISIBLE);
            txtReportSource.setText(String.format(appContext.getString(R.string.report_creator_date), report.getCreator(), DateUtils.simpleFormat(report.getCreated().toDate(), "dd/MM/yyyy")));
        }

        // Reviews are fetched last, after the static fields are set. The early return at the top
        // guarantees report is non-null here.
        loadReviews();
    }

    /**
     * Fetches reviews for the current report, passing its id as a string. Success passes the list
     * to displayReviews. Failure passes null, which clears the list and resets both vote counts to
     * zero. report must not be null when this runs.
     */
    public final void loadReviews() {
        remoteReviewDataSource.loadReportReviews(String.valueOf(report.getId()), new NornetorCallback<List<Review>>() {
            @Override
            public void onSuccess(List<Review> reviews) {
                displayReviews(reviews);
            }

            @Override
            public void onFailure(@Nullable ClientFailure exception) {
                displayReviews(null);
            }
        });
    }

    /**
     * Receives AddReviewSuccessEvent through the Otto bus. The appended review stays in the field
     * only until loadReviews reaches displayReviews, which replaces the whole list with the
     * fetched one.
     */
    @Subscribe
    public void onReviewAdded(final AddReviewSuccessEvent event) {
        // Add the new review locally, then reload from the server
        if (reviews == null) {
            reviews = new ArrayList<>();
        }
        reviews.add(event.review);
        loadReviews();
    }

    /**
     * Stores the list, hands it to the review list view, and rebuilds both vote buttons from it. A
     * null list acts like an empty one: both counts are 0 and both buttons are enabled with their
     * normal icons.
     */
    public void displayReviews(List<Review> reviews) {
        this.reviews = reviews;
        slideUpReviewList.setReviews(reviews);

        boolean upVoted = false;
        boolean downVoted = false;
        int voteUpCount = 0;
        int voteDownCount = 0;

        // For ratings 5, 5, 1, null and 3, the loop gives 2 up votes and 1 down vote. A null or a
        // 3 counts toward neither.
        for (int i = 0; reviews != null && i < reviews.size(); i++) {
            Review feedback = reviews.get(i);

            // Count up and down votes
            voteUpCount += (feedback.getRating() != null && Objects.equals(feedback.getRating(), 5)) ? 1 : 0;
            voteDownCount += (feedback.getRating() != null && Objects.equals(feedback.getRating(), 1)) ? 1 : 0;
            boolean hasComment = !Strings.isNullOrEmpty(feedback.getComment());

            // Track whether the current user already voted
            if (feedback.isCreator()) {
                if (feedback.getRating() != null && Objects.equals(feedback.getRating(), 5)) {
                    upVoted = true;
                }
                if (feedback.getRating() != null && Objects.equals(feedback.getRating(), 1)) {
                    downVoted = true;
                }
            }
        }

        // A voted button is disabled, flattened to elevation 0 and given the voted icon. An
        // unvoted one stays enabled at elevation 3. Both buttons show their totals as text.
        btnReportThumbsUp.setEnabled(!upVoted);
        btnReportThumbsDown.setEnabled(!downVoted);
        btnReportThumbsUp.setElevation(upVoted ? 0 : 3);
        btnReportThumbsDown.setElevation(!downVoted ? 3 : 0);

        btnReportThumbsUp.setIcon(ContextCompat.getDrawable(uiContext, upVoted ? R.drawable.ic_thumbs_up_voted : R.drawable.ic_thumbs_up));
        btnReportThumbsDown.setIcon(ContextCompat.getDrawable(uiContext, downVoted ? R.drawable.ic_thumbs_down_voted : R.drawable.ic_thumbs_down));

        btnReportThumbsUp.setText(String.valueOf(voteUpCount));
        btnReportThumbsDown.setText(String.valueOf(voteDownCount));
    }

    /**
     * Asks for a comment and posts it as a review of the current report. Closed reports are
     * ignored.
     */
    public void createComment() {

        if (report.isClosed()) return;

        // check user authentication
        if (!accountRepository.isUserConnected()) {
            // Without a session, the account dialog is shown with a callback that calls
            // createComment again, so the prompt can be reached from that dialog.
            Dialogs.notifyAccountNeeded(uiContext, bus, retry -> createComment());
            return;
        }

        // Display prompt dialog
        Dialogs.input(uiContext, appContext.getString(R.string.report_hint_addReview),
                null,
                appContext.getString(R.string.report_hint_addReview),
                null,
                appContext.getString(R.string.common_action_send),
                userInput -> {
                    // The loader stays up until the send completes. Both outcomes hide it before
                    // reloading or showing an error toast.
                    showLoader();
                    // Only the comment is set on top of what fromReport fills in from the report.
                    Review review = Review.Companion.fromReport(report);
                    review.setComment(userInput);
                    remoteReviewDataSource.sendReview(review, new NornetorCallback<Review>() {
                        @Override
                        public void onSuccess(Review response) {
                            hideLoader();
                            loadReviews();
                            toastManager.show(R.string.report_feedback_add_success);
                        }

                        @Override
                        public void onFailure(@Nullable ClientFailure exception) {
                            hideLoader();
                            toastManager.error(R.string.report_feedback_add_failure);
                        }
                    });
                });
    }

    /**
     * Posts a rating of 1, the value displayReviews counts as a down vote. Closed reports and
     * signed-out users are handled as in createComment.
     */
    public void voteDown() {
        if (report.isClosed()) return;
        if (!accountRepository.isUserConnected()) {
            Dialogs.notifyAccountNeeded(uiContext, bus, retry -> voteDown());
            return;
        }
        showLoader();
        Review review = Review.Companion.fromReport(report);
        review.setRating(1);
        remoteReviewDataSource.sendReview(review, new NornetorCallback<Review>() {
            @Override
            public void onSuccess(Review response) {
                hideLoader();
                loadReviews();
                toastManager.show(R.string.report_feedback_add_success);
            }

            @Override
            public void onFailure(@Nullable ClientFailure exception) {
                hideLoader();
                toastManager.error(R.string.report_feedback_add_failure);
            }
        });
    }

    /**
     * Same flow as voteDown but with a rating of 5, which displayReviews counts as an up vote.
     */
    public void voteUp() {
        if (report.isClosed()) return;
        if (!accountRepository.isUserConnected()) {
            Dialogs.notifyAccountNeeded(uiContext, bus, retry -> voteUp());
            return;
        }
        showLoader();
        Review review = Review.Companion.fromReport(report);
        review.setRating(5);
        remoteReviewDataSource.sendReview(review, new NornetorCallback<Review>() {
            @Override
            public void onSuccess(Review response) {
                hideLoader();
                loadReviews();
                toastManager.show(R.string.report_feedback_add_success);
            }

            @Override
            public void onFailure(@Nullable ClientFailure exception) {
                hideLoader();
                toastManager.error(R.string.report_feedback_add_failure);
            }
        });
    }

    /**
     * Opens the report photo full screen only when the report has one and Internet.isAvailable
     * reports a connection. Otherwise the tap does nothing.
     */
    public void showFullScreenPhoto() {
        if (!report.hasPhoto() || !Internet.isAvailable(appContext)) return;
        Dialogs.showFullScreenPhoto(uiContext, imageLoader, prefs, null, report.toPhoto());
    }

    /**
     * Replaces the shown report. A null argument is ignored so the current report stays. Otherwise
     * the old review list is dropped, the type is looked up locally by the report's type id, and
     * init redraws the panel.
     */
    public void setReport(final Report report) {
        if (report == null) return;
        this.report = report;
        reviews = null;
        reportType = localReportTypeDataSource.get(report.getReportTypeId());
        init();
    }

    /**
     * Clears the report and reviews and resets the three sub-views. Each sub-view is null-checked
     * because the fields stay null until the layout is bound. reportType and the text widgets are
     * left as they are.
     */
    public void reset() {
        report = null;
        reviews = null;
        if (this.viewPhotoList != null)
            this.viewPhotoList.reset();
        if (this.viewDescription != null)
            this.viewDescription.reset();
        if (this.slideUpReviewList != null)
            this.slideUpReviewList.reset();
    }

    public void resetReviews() {
    }
}
