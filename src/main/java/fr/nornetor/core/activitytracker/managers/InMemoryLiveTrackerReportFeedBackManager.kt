/*
 * Watches reports near the user during live tracking and tells listeners when one comes within
 * reach or drops out of it. A start loads reports inside a 5000-unit box around the current
 * location. Each location update launches a coroutine that reloads if a 500-unit box around the
 * user no longer fits inside the loaded area. It then dismisses the current feedback once the user
 * is more than 150 from it, and announces the first pending report inside the reach box. An
 * announced report is removed from the pending set, and stop clears the set.
 */
package fr.nornetor.core.activitytracker.managers

import android.content.Context

import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager.ReportFeedbackListener
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InMemoryLiveTrackerReportFeedBackManager(context: Context?,
                                               var prefs: SharedPreferencesRepository,
                                               var geoLocationManager: GeoLocationManager,
                                               private var reportClient: RemoteReportDataSource,
                                               private val coroutineScope: CoroutineScope,
                                               private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    LiveTrackerReportFeedBackManager {

    companion object {
        /**
         * This is the default reach size, and onLiveTrackerStarted replaces it unless the stored
         * preference is -1. Because it lives in the companion, an override persists for every
         * instance and for later runs.
         */
        private var DISTANCE_BECOME_REACHABLE = 15.0
    }

    private var currentReportFeedback: Report? = null

    private var listeners = mutableListOf<ReportFeedbackListener>()

    override fun addListener(listener: ReportFeedbackListener) {
        // The contains check keeps each listener registered only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: ReportFeedbackListener) {
        listeners.remove(listener)
    }

    /**
     * Holds reports not yet announced; loadReports adds to it while location-update coroutines
     * filter and remove from it.
     */
    private var reports = CopyOnWriteArraySet<Report>()
    private var alertedReports = mutableSetOf<Report>()


    /**
     * Stays null until a load runs with a known location, which makes checkForReportsReload load
     * on the next update.
     */
    private var currentWideBounds: Bounds? = null

    override fun isEnabled(): Boolean = prefs.getBoolean("show_reports_on_route")

    fun reset() {
        reports = CopyOnWriteArraySet()
        alertedReports = mutableSetOf()
    }

    override fun onLiveTrackerStarted() {
        val distanceReachableOverride = prefs.getInt("show_reports_in_livetracking_distance_became_reachable")
        if (distanceReachableOverride != -1) {
            // For example, a stored value of 30 makes the reach box in onLocationUpdated use size
            // 30 instead of 15.
            DISTANCE_BECOME_REACHABLE = distanceReachableOverride.toDouble()
        }
        coroutineScope.launch {
            loadReports()
        }
    }

    fun feedbackForReachableReport(report: Report) {
        currentReportFeedback = report
        // Removing the report means later updates do not announce it again while the user stays
        // near it.
        reports.remove(report)
        listeners.forEach {
            it.reportBecameReachable(report)
        }
    }

    fun feedbackForUnreachableReport(report: Report) {
        currentReportFeedback = null
        listeners.forEach {
            it.reportBecameUnReachable(report)
        }
    }

    fun dismissCurrentReportFeedback() {
        currentReportFeedback?.let {
            feedbackForUnreachableReport(it)
        }
    }

    override fun onLocationUpdated(location: GeoPoint) {
        coroutineScope.launch {
            checkForReportsReload()
            currentReportFeedback?.let {
                // The 150 dismissal distance is much larger than the reach size of 15, so feedback
                // stays up while the user moves past the report.
                if (it.getPoint().distanceTo(location) > 150.0) {
                    dismissCurrentReportFeedback()
                }
            }
            if (reports.isNotEmpty()) {
                val reachableBounds = Bounds.fromGeoPoint(location, DISTANCE_BECOME_REACHABLE.toInt())

                val reachableReports = reports.filter {
                    val reportPoint = it.getPoint()
                    reachableBounds.contains(reportPoint)
                }

                // Only one report is announced per update; another report in the box is announced
                // on a following update, once the first has been removed.
                reachableReports.firstOrNull()?.let {
                    feedbackForReachableReport(it)
                }
            }
        }
    }

    suspend fun loadReports() = withContext(coroutineDispatcher) {
        geoLocationManager.currentLocationAsGeoPoint?.let {
            // The narrow 500 box in checkForReportsReload must fit inside this 5000 box, so moving
            // toward the edge of the loaded area triggers a reload around the new position.
            currentWideBounds = Bounds.fromGeoPoint(it, 5000)
            currentWideBounds?.let { wideBounds ->
                val loadedReports = reportClient.inBoundsV3(wideBounds)
                // Earlier pending reports are kept, and listeners receive the whole pending set,
                // not just the newly fetched reports.
                reports.addAll(loadedReports)
                listeners.forEach {
                    it.onReportsLoaded(reports.toList())
                }
            }
        }
    }

    suspend fun checkForReportsReload() {
        geoLocationManager.currentLocationAsGeoPoint?.let {
            val narrowBounds = Bounds.fromGeoPoint(it, 500)
            // A null wide area, which happens when no location was known at start, also forces a
            // load.
            if (currentWideBounds == null || !currentWideBounds!!.contains(narrowBounds)) {
                // reload reports
                loadReports()
            }
        }
    }

    override fun onLiveTrackerStopped() {
        reset()
    }

    override fun onLiveTrackerPaused() {
        // Nothing to do
    }

    override fun onLiveTrackerResumed() {
        // Nothing to do
    }

}
