/*
 * Tells registered listeners about one nearby report at a time as navigation progresses. Each
 * progress update dismisses the current report once the snapped location is more than 100 meters
 * from its point. When no report is current, the first remaining report inside bounds of that
 * radius becomes current and is removed from the list, so it is announced only once. Start, stop,
 * recalculation success and moving to the next itinerary clear both the reports and the listeners.
 */
package fr.nornetor.core.navigation

import android.content.Context
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.reports.Report
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class InMemoryNavigationReportFeedBackManager(context: Context, private var prefs: SharedPreferencesRepository) : NavigationReportFeedBackManager, InMemoryBaseNavigationFeedbackManager(context) {

    /**
     * Pending reports that have not been announced yet. A report leaves this list once it is
     * announced.
     */
    private var reports: MutableList<Report> = mutableListOf()
    private var listeners: MutableList<NavigationReportFeedBackManager.ReportFeedbackListener> = mutableListOf()

    /**
     * The report listeners were last told is reachable, or null if there is none. While it is set,
     * no other report is picked.
     */
    private var currentReportFeedback: Report? = null

    /**
     * Keeps the caller's list itself, so removals show up there too. Starting navigation replaces
     * this list, so init must come after the start.
     */
    override fun init(reports: MutableList<Report>) {
        this.reports = reports
    }

    override fun addListener(listener: NavigationReportFeedBackManager.ReportFeedbackListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: NavigationReportFeedBackManager.ReportFeedbackListener) {
        listeners.remove(listener)
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        currentReportFeedback?.run {
            // Dismissing first lets this same update pick the next report in range below.
            if (this.point.distanceTo(navigationProgress.snappedLocation) > REPORT_FEEDBACK_MAX_DISTANCE)
                dismissCurrentReportFeedback()
        }

        if (this.currentReportFeedback == null && this.reports.isNotEmpty()) {
            val userBounds = Bounds(navigationProgress.snappedLocation, REPORT_FEEDBACK_MAX_DISTANCE)
            // Only the first match in list order is taken. Other reports in range wait until this
            // one is dismissed on a later update.
            this.reports.filter { userBounds.contains(it.point) }.firstOrNull()?.run {
                feedbackForReachableReport(this)
            }
        }
    }

    override fun isEnabled(): Boolean = prefs.getBoolean("show_reports_on_route")

    fun feedbackForReachableReport(report: Report) {
        currentReportFeedback = report
        reports.remove(report)
        for (listener in listeners) {
            listener.reportBecameReachable(report)
        }
    }

    fun feedbackForUnreachableReport(report: Report) {
        currentReportFeedback = null
        for (listener in listeners) {
            listener.reportBecameUnReachable(report)
        }
    }

    fun dismissCurrentReportFeedback() {
        currentReportFeedback?.run {
            feedbackForUnreachableReport(this)
        }
    }

    /**
     * Dismisses before dropping the listeners, so they still get the unreachable call. After a
     * reset, listeners must register again.
     */
    fun reset() {
        dismissCurrentReportFeedback()
        reports = mutableListOf()
        listeners = mutableListOf()
        currentReportFeedback = null
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationStopped() {
        reset()
    }

    /**
     * Pending reports stay until the recalculation succeeds, when reset clears them.
     */
    override fun onNavigationStartRecalculating() {
        dismissCurrentReportFeedback()
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        reset()
    }

    override fun onNavigationOffTrack() {
        dismissCurrentReportFeedback()
    }

    override fun configure(itinerary: FeedbackableItinerary) {
    }

    companion object {
        // Radius in meters within which a report is considered reachable
        private const val REPORT_FEEDBACK_MAX_DISTANCE = 100
    }
}
