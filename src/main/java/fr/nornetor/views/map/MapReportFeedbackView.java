/*
 * Shows a map card for one report: its type title and icon, the user's distance to it, and two
 * confirmation buttons that send a review rated 5 or 1. A report arrives through setReport or
 * reportBecameReachable. setVisibility then decides whether the confirmation group shows and calls
 * init to fill the texts. updateDistanceToReport is an Otto subscriber, so each navigation
 * progress event refreshes the distance. After a successful review, reportBecameUnReachable clears
 * the report and hides the card, which makes the shared report field the state every method reads.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;
import fr.nornetor.core.reports.Review;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.telronex.nornetor.units.Distances;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapReportFeedbackView extends Hilt_MapReportFeedbackView {

    @Inject
    protected LocalReportTypeDataSource localReportTypeDataSource;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected RemoteReviewDataSource remoteReviewDataSource;

    @Inject
    protected AccountRepository accountRepository;

    protected ImageView imgReportType;

    protected TextView txtReportType;

    protected TextView txtReportDistance;

    protected Group grpConfirmation;

    /**
     * The report being shown, or null when none is. init, updateDistanceToReport, setVisibility
     * and both review methods all read it.
     */
    protected Report report;

    public MapReportFeedbackView(Context context) {
        super(context);
    }

    public MapReportFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapReportFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the card from the current report. It returns early in the layout editor, and also
     * until both a report and the bound text view exist, because views are assigned only after
     * inflation.
     */
    public void init() {
        if(isInEditMode()) return;
        if(report == null || txtReportType == null) return;

        ReportType reportType = localReportTypeDataSource.get(report.getReportTypeId());

        // If the type lookup returns null, the title and icon keep whatever they showed before.
        if(reportType != null) {
            String reportTitle = reportType.getTitle(uiContext);
            txtReportType.setText(reportTitle);

            ReportTypeCode reportTypeCode = ReportTypeCode.Companion.lookup(reportType.getCode());
            // An unknown type code leaves iconResId at 0, so setImageResource gets 0 and the image
            // view ends up with no drawable.
            int iconResId = 0;
            if(reportTypeCode != null) {
                iconResId = reportTypeCode.getDrawable();
            }
            imgReportType.setImageResource(iconResId);
        }

        // Passes null as the event, which is fine because the method never reads its argument.
        updateDistanceToReport(null);
    }

    @Subscribe
    public void updateDistanceToReport(OnNavigationProgressUpdatedEvent e) {
        // The event itself is ignored. Each call recomputes the distance from the current location
        // to the report point and formats it through Distances with both flags false.
        if(report == null || txtReportDistance == null) return;

        GeoPoint myLocation = geoLocationManager.getCurrentLocationAsGeoPoint();
        double distance = myLocation.distanceTo(report.getPoint());
        txtReportDistance.setText(Distances.INSTANCE.format(distance, false, false));
    }

    public void setReport(Report report) {
        this.report = report;
    }

    /**
     * A rating of 5 records the report as still present, and reportIsOver sends 1. Both share
     * sendReviewCallback, so the outcome handling is identical.
     */
    public void reportIsStillHere() {
        Review review = Review.Companion.fromReport(report);
        review.setRating(5);
        remoteReviewDataSource.sendReview(review, sendReviewCallback);
    }

    public void reportIsOver() {
        Review review = Review.Companion.fromReport(report);
        review.setRating(1);
        remoteReviewDataSource.sendReview(review, sendReviewCallback);
    }

    // On success the feedback view is dismissed
    public final NornetorCallback<Review> sendReviewCallback = new NornetorCallback<Review>() {
        // Shows a toast, then hides the card. The report passed along is ignored, because
        // reportBecameUnReachable always clears the field itself.
        @Override
        public void onSuccess(Review review) {
            toastManager.show(R.string.report_feedback_add_success);
            reportBecameUnReachable(report);
        }

        // Failure only shows an error toast. The card stays visible with its report kept, so the
        // user can tap a button again.
        @Override
        public void onFailure(ClientFailure failure) {
            toastManager.error(R.string.report_feedback_add_failure);
        }
    };

    @Override
    public void setVisibility(int visibility) {
        // The group is hidden or shown again only here, on every visibility change.
        super.setVisibility(visibility);

        // Confirmation buttons are hidden for anonymous users and closed reports
        if(accountRepository.isUserConnected()) {
            // A connected user sees the buttons unless the report is closed. With a connected user
            // and report still null, the group is set to VISIBLE.
            if (report != null && report.isClosed()) {
                grpConfirmation.setVisibility(GONE);
            } else {
                grpConfirmation.setVisibility(VISIBLE);
            }
        } else {
            grpConfirmation.setVisibility(GONE);
        }
        // init runs last so the texts use the report assigned just before any visibility change.
        init();
    }

    /**
     * The report must be set before setVisibility, because setVisibility reads it for the group
     * decision and for init.
     */
    public void reportBecameReachable(Report report) {
        this.report = report;
        setVisibility(VISIBLE);
    }

    /**
     * The argument is not used; the field is always cleared before the card is hidden.
     */
    public void reportBecameUnReachable(Report report) {
        this.report = null;
        setVisibility(GONE);
    }
}
