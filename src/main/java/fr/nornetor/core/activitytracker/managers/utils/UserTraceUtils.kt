/*
 * Decides whether a user trace recording may start, and guides the user when recordings run into
 * trouble. canLaunchRecording runs its checks in a fixed order: permissions for the given source,
 * then whether GPS is on, then accuracy or power-saver warnings. Only the first two checks can
 * stop the launch. displayRecordingIssues shows required missing permissions first, then optional
 * ones. Each of those dialogs, and the case where nothing is missing, ends in
 * displayFaqOrRecordingIssues. That method uses isCallable to choose between the in-app
 * recording-issues dialog and the FAQ page.
 */
package fr.nornetor.core.activitytracker.managers.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import fr.nornetor.R
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.BatteryOptimisationUtils
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.Urls
import fr.nornetor.core.utils.UserPermissionsUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.utils.toasts.ToastManager
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.permissions.RequestPermissionsMainFragment
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.nornetor.views.utils.PowerManagerUtils

object UserTraceUtils {
    /**
     * Check if we can launch an user trace record.
     *
     * @param context           The context
     * @param bus               The bus
     * @param source            Source launching the record
     * @param geoLocationManager The GeoLocationManager
     * @return true if capable, false otherwise
     */
    @JvmStatic
    fun canLaunchRecording(
        context: Context,
        bus: AppBus,
        source: UserTraceRecordSource?,
        geoLocationManager: GeoLocationManager,
        userTraceRepository: UserTraceRepository
    ): Boolean {
        // Each source has its own permission test. For the manual, navigation-ride, dev and
        // navigation sources, the test only counts when userTraceRepository.isEnabled is true. Any
        // other source, including a null source, falls to else and is treated as missing, so the
        // launch is blocked.
        val isMissingPermissions: Boolean = when (source) {
            UserTraceRecordSource.MANUAL,
            UserTraceRecordSource.NAVIGATION_RIDE,
            UserTraceRecordSource.DEV,
            UserTraceRecordSource.NAVIGATION ->
            {
                // Example: recording is enabled and every permission is granted, but battery
                // optimisation is still applied to the app. The result is true, so the permission
                // screen opens.
                userTraceRepository.isEnabled &&
                        (UserTracePermissionsUtils.INSTANCE.isMissingPermission(context) ||
                                !BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context))
            }
            UserTraceRecordSource.ACTIVITY_DETECTION,
            UserTraceRecordSource.UNKNOWN ->
            {
                // Activity detection and unknown sources rely only on UserPermissionsUtils. There
                // is no isEnabled check and no separate battery check here.
                UserPermissionsUtils.isMissingPermission(context, userTraceRepository)
            }
            else -> true
        }

        // Whichever branch decided, the fragment's list comes from
        // UserPermissionsUtils.getMissingPermissions.
        if (isMissingPermissions) {
            val mainFragment: RequestPermissionsMainFragment =
                RequestPermissionsMainFragment_.builder()
                    .requestPermissions(UserPermissionsUtils.getMissingPermissions(context, userTraceRepository))
                    .build()
            // Showing the fragment is left to whoever subscribes to ShowFragmentEvent on the bus.
            // The caller gets false at once.
            bus.post(ShowFragmentEvent(mainFragment))
            return false
        }

        // This runs after the permission check, so the permission screen takes precedence over the
        // GPS dialog.
        if (!geoLocationManager.isGPSEnabled()) {
            Dialogs.notifyGPSNeeded(context)
            return false
        }

        // Low accuracy and power saver only warn. At most one dialog appears, with accuracy
        // checked first, and the method still returns true without waiting for the user's answer.
        if (!geoLocationManager.isGPSHighAccuracy(context)) {
            val title = context.getString(R.string.device_gps_alert_inaccurate_title)
            val message = context.getString(R.string.device_gps_alert_inaccurate_description)
            // Confirming opens the system location-source settings. The lambda's parameter is not
            // used.
            Dialogs.ask(context, title, message) { v ->
                context.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        } else if (AppUtils.isPowerSaverModeEnabled(context)) {
            val title = context.getString(R.string.device_lowPower_alert_enabled_title)
            val message = context.getString(R.string.device_lowPower_alert_enabled_description)
            Dialogs.notify(context, title, message)
        }
        return true
    }

    /**
     * Shows at most one permission dialog, required before optional. Both dialogs are given a
     * callback into displayFaqOrRecordingIssues.
     */
    @JvmStatic
    fun displayRecordingIssues(
        uiContext: Context,
        bus: AppBus?,
        repository: SharedPreferencesRepository?,
        userTraceRepository: UserTraceRepository,
        manager: ToastManager?
    ) {
        if (UserPermissionsUtils.isMissingPermission(uiContext, userTraceRepository)) {
            Dialogs.showUserTracePermissionsNeeded(
                uiContext,
                bus,
                repository,
                UserPermissionsUtils.getMissingPermissions(uiContext, userTraceRepository),
                { displayFaqOrRecordingIssues(uiContext, manager) },
                true
            )
        } else if (UserPermissionsUtils.isMissingOptionalPermission(uiContext, userTraceRepository)) {
            Dialogs.showUserTracePermissionsNeeded(
                uiContext,
                bus,
                repository,
                UserPermissionsUtils.getMissingOptionalPermissions(uiContext, userTraceRepository),
                { displayFaqOrRecordingIssues(uiContext, manager) },
                true
            )
        } else {
            displayFaqOrRecordingIssues(uiContext, manager)
        }
    }

    fun displayFaqOrRecordingIssues(uiContext: Context, manager: ToastManager?) {
        var displayed = false
        // Stops at the first power-manager intent the device can resolve, so the dialog is shown
        // at most once.
        for (intent in PowerManagerUtils.POWERMANAGER_INTENTS) {
            if (isCallable(uiContext, intent)) {
                Dialogs.showRecordingIssues(uiContext, manager)
                displayed = true
                break
            }
        }
        // Also taken when POWERMANAGER_INTENTS is empty.
        if (!displayed) {
            Urls.goTo(uiContext, uiContext.getString(R.string.url_faq_usertrace_saving_issue))
        }
    }

    /**
     * Indicate if intent can be called.
     *
     * @param context The android application context
     * @param intent  The intent to test
     * @return true if the system can launch the intent
     */
    fun isCallable(context: Context?, intent: Intent?): Boolean {
        // Stays false for a null context or intent, for an empty query result, and for any
        // exception thrown by the package manager.
        var callable = false
        try {
            if (intent != null && context != null) {
                val packageManager = context.packageManager
                // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are
                // the ones an implicit startActivity can reach.
                val list = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                if (list.isNotEmpty()) {
                    callable = true // Intent can be launched when a resolver activity exists
                }
            }
        } catch (ignored: Exception) {
        }
        return callable
    }
}
