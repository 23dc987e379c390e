/*
 * Forwards live-tracker lifecycle and location events to a list of child feedback managers. Each
 * event goes only to the children that report themselves enabled at that moment. configure
 * rebuilds the list, which holds only the report feedback manager, and it runs on every start, so
 * no child receives events until tracking has started. The forwarder itself always reports
 * enabled.
 */
package fr.nornetor.core.activitytracker.managers

import android.content.Context

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class InMemoryLiveTrackerFeedBackManager(var context: Context,
                                         var prefs: SharedPreferencesRepository,
                                         var liveTrackerReportFeedBackManager: LiveTrackerReportFeedBackManager) :
    LiveTrackerFeedBackManager {

    /**
     * Stays empty until configure runs, so any event that arrives before the first start reaches
     * no child.
     */
    private var feedBackManagers: List<LiveTrackerFeedBackManager> = mutableListOf()

    override fun isEnabled(): Boolean = true

    /**
     * Enabled state is checked on each event, so turning a child off in its preference stops its
     * events without reconfiguring.
     */
    private fun getEnabledFeedBackManagers(): List<LiveTrackerFeedBackManager> {
        return feedBackManagers.enabledOnly()
    }

    fun configure() {
        feedBackManagers = mutableListOf()

        feedBackManagers = feedBackManagers
            .toMutableList()
            .apply {
                add(liveTrackerReportFeedBackManager)
            }
    }

    override fun onLiveTrackerStarted() {
        // The list is rebuilt from empty, so restarting does not register the report manager
        // twice.
        configure()
        getEnabledFeedBackManagers().forEach { it.onLiveTrackerStarted() }
    }

    override fun onLiveTrackerStopped() {
        getEnabledFeedBackManagers().forEach { it.onLiveTrackerStopped() }
    }

    override fun onLiveTrackerPaused() {
        getEnabledFeedBackManagers().forEach { it.onLiveTrackerPaused() }
    }

    override fun onLiveTrackerResumed() {
        getEnabledFeedBackManagers().forEach { it.onLiveTrackerResumed() }
    }

    override fun onLocationUpdated(location: GeoPoint) {
        getEnabledFeedBackManagers().forEach { it.onLocationUpdated(location) }
    }
}
