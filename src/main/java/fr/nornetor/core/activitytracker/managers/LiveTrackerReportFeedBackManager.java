/*
 * Live-tracker feedback that also keeps report listeners, which get the loaded reports and a
 * notice when a report becomes reachable or unreachable.
 */
package fr.nornetor.core.activitytracker.managers;

import fr.nornetor.core.reports.Report;

import java.util.List;

public interface LiveTrackerReportFeedBackManager extends LiveTrackerFeedBackManager
{
    void addListener(ReportFeedbackListener feedbackListener);
    void removeListener(ReportFeedbackListener feedbackListener);

    /**
     * A listener added through addListener stays registered until it is passed to removeListener.
     */
    public interface ReportFeedbackListener {
        /** called with the loaded reports **/
        void onReportsLoaded(List<? extends Report> alertReports);

        void reportBecameReachable(Report report);
        void reportBecameUnReachable(Report report);
    }
}
