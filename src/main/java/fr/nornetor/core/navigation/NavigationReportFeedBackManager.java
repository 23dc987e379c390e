/*
 * Feedback channel for reports along the route. It is configured with an itinerary, seeded with a
 * report list through init, and notifies registered listeners as a report becomes reachable or
 * unreachable.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.itinerary.FeedbackableItinerary;
import fr.nornetor.core.reports.Report;

import java.util.List;

public interface NavigationReportFeedBackManager extends NavigationFeedBackManager {

    void configure(FeedbackableItinerary itinerary);

    @Override
    void setMute(boolean isMute);

    void init(List<Report> reportList);

    void removeListener(ReportFeedbackListener listener);

    void addListener(ReportFeedbackListener listener);

    /**
     * Called once per report each time that report's reachability flips.
     */
    interface ReportFeedbackListener {

        void reportBecameUnReachable(Report report);

        void reportBecameReachable(Report report);
    }
}
