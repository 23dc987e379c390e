/*
 * Backs a developer settings screen for trace recording. Its preference callbacks write flags and
 * a distance to SharedPreferencesRepository and show text from UserTraceLogger in dialogs. init
 * fills the upload switch and two summaries from stored values once the @JvmField preferences are
 * bound. The slower views go through showWhenLoaded, which shows a waiter and runs a suspend
 * loader on the main dispatcher in loadJob. It then opens a dialog titled after the given
 * preference. Starting a new load cancels the previous one, and onDestroyView cancels the pending
 * load and hides the waiter.
 */
package fr.nornetor.views.settings

import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.settings.views.LongTextSwitchPreferenceCompat
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Developer screen about trace recording: the trace logs, the traces waiting for or failed at
 * upload, the activity transitions, the geofences, and the location display switches. The
 * generated subclass SettingsDeveloperUserTraceFragment_ binds the preferences and their listeners,
 * so create it through SettingsDeveloperUserTraceFragment_.builder().
 */
@AndroidEntryPoint
open class SettingsDeveloperUserTraceFragment : Hilt_SettingsDeveloperUserTraceFragment() {

    @Inject lateinit var prefs: SharedPreferencesRepository
    @Inject lateinit var userTraceLogger: UserTraceLogger
    @Inject lateinit var activityRecognitionService: ActivityRecognitionService
    @Inject lateinit var localUserTraceDataSource: UserTraceLocalDataSource
    @Inject lateinit var currentSessionDataRepository: CurrentSessionDataRepository
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var userTraceRecordingService: UserTraceRecordingService
    /**
     * Same type as localUserTraceDataSource; the pending-upload listing reads from this one.
     */
    @Inject lateinit var localUserTraceInfoDataSource: UserTraceLocalDataSource
    @Inject lateinit var speecher: Speecher
    @Inject lateinit var geoLocationManager: GeoLocationManager
    @Inject lateinit var geofenceService: GeofenceService
    @Inject lateinit var geofenceRepository: GeofenceRepository
    @Inject lateinit var eventLogRepository: EventLogRepository
    @Inject lateinit var locationEventLocalDataSource: LocationEventLocalDataSource

    /**
     * Null until bound from outside; each use goes through ?., so an unbound preference is skipped
     * instead of failing.
     */
    @JvmField var prefsUserTracesValue: Preference? = null
    @JvmField var prefsGeofencing: Preference? = null
    @JvmField var prefsReportDistanceInLiveTracking: Preference? = null
    @JvmField var prefsUserTracePotentialIssues: Preference? = null
    @JvmField var prefsUserTraceWaitingForUpload: Preference? = null
    @JvmField var prefsUserTraceFailedToUpload: Preference? = null
    @JvmField var prefsUserTraceUploadToDev: LongTextSwitchPreferenceCompat? = null

    /**
     * The most recent load started by showWhenLoaded; kept so a new load or onDestroyView can
     * cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Runs once the preferences are bound: the switch and the summaries show the stored values.
     */
    fun init() {
        prefsUserTraceUploadToDev?.isChecked = prefs.getBoolean("user_traces_upload_to_dev")
        // Shows the count of traces not uploaded as plain text, for example "3".
        prefsUserTraceFailedToUpload?.summary = userTraceLogger.nbNotUploadedTraces.toString()
        refreshReportDistanceInLiveTracking()
    }

    fun onUserTracesClick() = showWhenLoaded(prefsUserTracesValue) {
        // The dialog is titled after prefsUserTracesValue; the text comes from getDetails, given
        // the repositories and managers it reads from.
        userTraceLogger.getDetails(
            true,
            accountRepository,
            localUserTraceDataSource,
            currentSessionDataRepository,
            locationEventLocalDataSource,
            speecher,
            geoLocationManager,
            eventLogRepository
        )
    }

    fun waitingForSync() = showWhenLoaded(prefsUserTraceWaitingForUpload) {
        userTraceLogger.getWaitingForUpload(localUserTraceInfoDataSource)
    }

    /**
     * Passes no preference, so the dialog is opened with a null title.
     */
    fun displayTransitions() = showWhenLoaded(null) {
        userTraceLogger.suspendGetTransitionsTraces(eventLogRepository)
    }

    fun displayPotentialIssues() {
        // Builds the text on the calling thread and opens the dialog directly, with no waiter and
        // no loadJob.
        Dialogs.notify(uiContext, prefsUserTracePotentialIssues?.title?.toString(), userTraceLogger.getPotentialIssues(geoLocationManager))
    }

    fun displayFailedToUploadTraces() {
        // Uses the logger's list of traces not uploaded, under the title of the same preference
        // whose summary init set to their count.
        Dialogs.notify(uiContext, prefsUserTraceFailedToUpload?.title?.toString(), userTraceLogger.notUploadedTraces)
    }

    fun displayGeoFences() {
        // Posts the request on bus; the geofencing screen is built fresh for each click, and the
        // bus's handler shows it.
        bus.post(ShowFragmentEvent(SettingsDeveloperGeofencingFragment_.builder().build()))
    }

    /**
     * The distance, in meters, at which a report becomes reachable while live tracking.
     */
    fun selectReportDistanceInLiveTracking() {
        // Opens with the stored distance and lets the user pick from 0 to 1000.
        Dialogs.numberPicker(
            uiContext,
            prefsReportDistanceInLiveTracking?.title?.toString(),
            prefs.getInt("show_reports_in_livetracking_distance_became_reachable"),
            0,
            1000
        ) { distance ->
            prefs.editInt("show_reports_in_livetracking_distance_became_reachable", distance)
            // Rewrites the summary right after storing, so picking 250 stores 250 and the summary
            // reads "250 m".
            refreshReportDistanceInLiveTracking()
        }
    }

    fun displayAllRealLocations(value: Boolean, preference: Preference) {
        prefs.editBoolean("developer_display_real_traces", value)
    }

    fun displayKalmanLocations(value: Boolean, preference: Preference) {
        prefs.editBoolean("developer_display_kalman_traces", value)
    }

    fun uploadToDev(value: Boolean, preference: Preference) {
        // Same key that init reads to set the switch, so the switch shows this value the next time
        // init runs.
        prefs.editBoolean("user_traces_upload_to_dev", value)
    }

    private fun refreshReportDistanceInLiveTracking() {
        // Reads the stored value again instead of taking the picked one, so the summary always
        // matches what is saved, as "<n> m".
        prefsReportDistanceInLiveTracking?.summary = "${prefs.getInt("show_reports_in_livetracking_distance_became_reachable")} m"
    }

    /**
     * The waiter covers the loading; the text then shows in a dialog titled like the preference.
     */
    private fun showWhenLoaded(preference: Preference?, load: suspend () -> String) {
        showWaiter()
        // Cancels an earlier load so its dialog cannot appear after this one; the waiter shown
        // just above stays up for the new load.
        loadJob?.cancel()
        // A fresh scope with its own Job, not tied to the fragment's lifecycle, which is why
        // onDestroyView cancels it by hand.
        loadJob = CoroutineScope(Job() + Dispatchers.Main).launch {
            // If the job is cancelled while loading, the lines below do not run, so neither
            // hideWaiter nor the dialog happens here.
            val text = load()
            hideWaiter()
            Dialogs.notify(uiContext, preference?.title?.toString(), text)
        }
    }

    override fun onDestroyView() {
        // Cancels before super.onDestroyView so no dialog opens for a view being torn down; the
        // waiter is hidden here because a cancelled load skips hiding it.
        loadJob?.cancel()
        loadJob = null
        hideWaiter()
        super.onDestroyView()
    }
}
