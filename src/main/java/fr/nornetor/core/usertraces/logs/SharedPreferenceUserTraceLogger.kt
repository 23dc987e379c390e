/*
 * Stores and reports the app's diagnostic trace logs in shared preferences. It keeps three trace
 * lists (uploaded, not uploaded, not valid) and an activity-transition history as text under fixed
 * preference keys. The add methods write new entries to those keys, and the matching getters read
 * them back as strings, with empty string standing for an unset key. The nb getters count lines in
 * the same texts. getPotentialIssues and getDetails build multi-line reports from device settings,
 * permissions, account state and the event log, and getDetails embeds the issue list as its first
 * section.
 */
package fr.nornetor.core.usertraces.logs

import android.Manifest
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.common.CommonUtils
import fr.nornetor.R
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionUtils
import fr.nornetor.core.geolocation.FusedGeoLocationManager
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.speeches.AndroidNativeSpeecher
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.BatteryOptimisationUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.GsmUtils
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource
import java.util.Locale
import org.joda.time.DateTime

/**
 * Every read and write goes through prefs, so the keys used here are shared with any other reader
 * of the same SharedPreferencesRepository.
 */
class SharedPreferenceUserTraceLogger(
    private val context: Context,
    private val prefs: SharedPreferencesRepository
) :
    UserTraceLogger {
    init {
        // Registers this logger with prefs during construction, so prefs holds a reference to it
        // from then on, before any other method here runs.
        prefs.setUserTraceLogger(this)
    }

    /**
     * Counts the entries stored under key by splitting on newlines. Text with no newline counts as
     * 1, "a\nb" counts as 2, and a trailing newline adds an empty last element that is also
     * counted. A missing or empty value gives 0.
     */
    fun getNbLinesOfLogs(key: String): Int {
        val saveTraces = prefs.getString(key)
        // The extra null check lets Kotlin smart-cast saveTraces to a non-null String for the
        // split; the emptiness test alone does not.
        return if (!Strings.isNullOrEmpty(saveTraces) && saveTraces != null) {
            val saveTracesLines =
                saveTraces.split("\n".toRegex()).toTypedArray()
            saveTracesLines.size
        } else {
            0
        }
    }

    /**
     * @return Les traces uploadé
     */

    override val uploadedTraces: String
        get() = if (!Strings.isNullOrEmpty(prefs.getString("user_traces_valid_and_uploaded"))) {
            prefs.getString("user_traces_valid_and_uploaded")
        } else ""


    /**
     * @return Les traces pas encore uploadé (appli tuée)
     */
    override val notUploadedTraces: String
        get() = if (!Strings.isNullOrEmpty(prefs.getString("user_traces_valid_and_not_uploaded"))) {
            prefs.getString("user_traces_valid_and_not_uploaded")
        } else ""


    /**
     * @return Les traces non valides (trop courte ou vitesse calculé)
     */
    override val notValidTraces: String
        get() = if (!Strings.isNullOrEmpty(prefs.getString("user_traces_removed_because_not_valid"))) {
            prefs.getString("user_traces_removed_because_not_valid")
        } else ""

    /**
     * @return L'historique des transitions d'activités
     */
    override val transitionsTraces: String
        get() = if (!Strings.isNullOrEmpty(prefs.getString("activity_detection_transitions_history"))) {
            prefs.getString("activity_detection_transitions_history")
        } else ""

    override suspend fun suspendGetTransitionsTraces(eventLogRepository: EventLogRepository): String {
        // The transition history is taken from the event log repository here, not from the
        // activity_detection_transitions_history preference that transitionsTraces reads.
        return eventLogRepository.getForUser()
    }

    override fun getDebugInfo(): String {
        // Same pattern as the trace getters: returns "" when user_trace_debug_info is null or
        // empty.
        return if (!Strings.isNullOrEmpty(prefs.getString("user_trace_debug_info"))) {
            prefs.getString("user_trace_debug_info")
        } else ""
    }

    /**
     * @return  Le nombre de traces (valides et upload)
     */
    override val nbUploadedTraces: Int
        get() = getNbLinesOfLogs(
            "user_traces_valid_and_uploaded"
        )

    /**
     * @return  Le nombre de traces (valides et pas upload)
     */
    override val nbNotUploadedTraces: Int
        get() = getNbLinesOfLogs(
            "user_traces_valid_and_not_uploaded"
        )

    /**
     * @return  Le nombre de traces non valides
     */
    override val nbNonValidTraces: Int
        get() = getNbLinesOfLogs(
            "user_traces_removed_because_not_valid"
        )

    /**
     * @return  Le nombre de transition d'activités
     */
    override val nbActivityTransitions: Int
        get() = getNbLinesOfLogs(
            "activity_detection_transitions_history"
        )

    /**
     * Ajoute une transition à l'historique
     */
    override fun addActivityTransitionInfo(message: String) {
        // Builds the new history with the newest entry at the top. The line is a timestamp in
        // day/month hour:minute:second form (no year), a space, the message and a newline,
        // followed by the whole previous history.
        try {
            val sb = StringBuilder()

            // Date
            sb.append(DateTime().toString("dd/MM HH:mm:ss"))
            sb.append(" ")
            sb.append(message)
            sb.append("\n")

            // On ajoute les précédentes
            if (!Strings.isNullOrEmpty(
                    prefs.getString(
                        "activity_detection_transitions_history"
                    )
                )
            ) {
                // The old history is appended after the new line, so the stored text stays ordered
                // from newest to oldest.
                sb.append(
                    prefs.getString(
                        "activity_detection_transitions_history"
                    )
                )
            }

            // On limite la taille de l'historique (en caractères)
            if (sb.length > PREF_ACTIVITY_DETECTION_TRANSITIONS_MAX_LINES) {
                prefs.editString(
                    "activity_detection_transitions_history",
                    sb.substring(0, PREF_ACTIVITY_DETECTION_TRANSITIONS_MAX_LINES)
                )
            } else {
                prefs.editString(
                    "activity_detection_transitions_history",
                    sb.toString()
                )
            }
        } catch (e: OutOfMemoryError) {
            // If building the string runs out of memory, the error is reported and the history is
            // replaced by a short marker.
            ExceptionsHandler.handle(e)
            prefs.editString(
                "activity_detection_transitions_history",
                "[OutOfMemory] reset logs"
            )
            // Calls itself again so the message is still recorded, this time on top of the marker,
            // which keeps the string small.
            addActivityTransitionInfo(message)
        }
    }

    /**
     * Ajoute la trace dans la liste des traces valides mais non uploadées
     */
    override fun addUserTraceNotUploaded(userTrace: UserTrace) {
        // Reduces the trace to toSimplifiedTitle() and delegates to the String overload, so both
        // overloads write to the same key.
        addUserTraceNotUploaded(userTrace.toSimplifiedTitle())
    }

    /**
     * Ajoute la trace dans la liste des traces valides mais non uploadées
     */
    override fun addUserTraceNotUploaded(message: String) {
        // Writes through prefs.appendStringAtStart under the key read by notUploadedTraces and
        // counted by nbNotUploadedTraces.
        prefs.appendStringAtStart(
            "user_traces_valid_and_not_uploaded",
            message
        )
    }

    /**
     * Ajoute la trace dans la liste des traces non valides
     */
    override fun addUserTraceNotValid(message: String) {
        // Uses the key read by notValidTraces and counted by nbNonValidTraces.
        prefs.appendStringAtStart(
            "user_traces_removed_because_not_valid",
            message
        )
    }

    /**
     * Ajoute la trace dans la liste des traces valides et uploadée
     */
    override fun addUserTraceUploaded(userTrace: UserTrace) {
        // Same reduction as addUserTraceNotUploaded, but it writes to the uploaded list.
        addUserTraceUploaded(userTrace.toSimplifiedTitle())
    }

    /**
     * Ajoute la trace dans la liste des traces valides et uploadée
     */
    override fun addUserTraceUploaded(message: String) {
        // Uses the key read by uploadedTraces and counted by nbUploadedTraces.
        prefs.appendStringAtStart(
            "user_traces_valid_and_uploaded",
            message
        )
    }

    /**
     * Runs independent checks and appends one "- ..." line per detected problem. When every check
     * passes, the result is an empty string. getDetails places this text under its "Potential
     * issues" heading.
     */
    override fun getPotentialIssues(geoLocationManager: GeoLocationManager): String {
        val sb = StringBuilder()
        if (AppUtils.isPowerSaverModeEnabled(context)) {
            sb.append("- Device is in PowerSaving mode\n")
        }

        // Est-ce qu'il y a une possible erreur de réglage
        if (!geoLocationManager.isGPSEnabled) {
            sb.append("- GPS is not enabled\n")
        }

        // Est-ce qu'il y a une possible erreur de réglage
        if (!geoLocationManager.isGPSHighAccuracy(context)) {
            sb.append("- GPS is not set to High Accuracy\n")
        }

        // Gps natif ou google
        if (geoLocationManager !is FusedGeoLocationManager) {
            // Any GeoLocationManager implementation other than FusedGeoLocationManager is reported
            // here.
            sb.append("- Using native GPS, not the Fused by Google Services\n")
        }

        // Permission Location
        if (!PermissionsUtils.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            sb.append("- Permission LOCATION is not granted\n")
        }

        // Permission Battery optimization
        if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)) {
            sb.append("- Permission IGNORE_BATTERY_OPTIMIZATION is not granted\n")
        }


        // Permission détection de l'activité (marche/vélo/voiture)
        if (!PermissionsUtils.hasPermissions(
                context,
                ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission()
            )
        ) {
            sb.append("- Permission ACTIVITY_RECOGNITION is not granted\n")
        }

        // Permission Background location
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionsUtils.hasPermissions(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            ) {
                sb.append("- Permission ACCESS_BACKGROUND_LOCATION is not granted\n")
            }
        }


        // On signale les optimiseurs de batteries des constructeurs Samsung, Oppo, Xiaomi et Fairphone
        val brand = Build.BRAND
        // The brand is lowercased with the default locale before comparing, so "Samsung" and
        // "SAMSUNG" both match. The output line still shows the brand as the device reports it.
        // Only these four brands produce a line.
        if (brand.lowercase(Locale.getDefault()) == "samsung") {
            sb.append("- ").append(brand).append(" : Battery optimiser apps\n")
        } else if (brand.lowercase(Locale.getDefault()) == "oppo") {
            sb.append("- ").append(brand).append(" : Battery optimiser apps\n")
        } else if (brand.lowercase(Locale.getDefault()) == "xiaomi") {
            sb.append("- ").append(brand).append(" : Battery optimiser apps\n")
        } else if (brand.lowercase(Locale.getDefault()) == "fairphone") {
            sb.append("- ").append(brand).append(" : Battery optimiser apps\n")
        }
        if (sb.isEmpty()) {
            sb.append("")
        }
        return sb.toString()
    }

    /**
     * Infos à propos de l'application et du device
     */
    override suspend fun getDetails(
        debug: Boolean,
        accountRepository: AccountRepository,
        userTraceLocalDataSource: UserTraceLocalDataSource,
        currentSessionDataRepository: CurrentSessionDataRepository,
        locationEventLocalDataSource: LocationEventLocalDataSource,
        speecher: Speecher,
        geoLocationManager: GeoLocationManager,
        eventLogRepository: EventLogRepository
    ): String {
        // The report is assembled in a fixed order: potential issues, then (when debug is false)
        // user, app, OS, device, language and GPS details, then activity detection type, battery
        // optimisation, permissions, user preferences, saved exceptions when debug is false, and
        // finally the event log.
        val sb = StringBuilder()


        // Potentials issues
        sb.append("Potential issues : ").append("\n")
        sb.append(getPotentialIssues(geoLocationManager)).append("\n")
        sb.append("\n")


        // User
        if (!debug) {
            sb.append("User : ")
            if (accountRepository.isUserConnected()) {
                // Only the user id is printed, or "Null" when no user object exists. The
                // authorization and notification tokens are reported only as "OK" or "None", never
                // as their values.
                sb.append(if (accountRepository.user != null) accountRepository.user?.id else "Null")
                    .append(" (Authorization : ")
                    .append(if (!Strings.isNullOrEmpty(accountRepository.authorizationToken)) "OK" else "None")
                    .append(")").append("\n")
                    .append(" (Firebase : ")
                    .append(if (!Strings.isNullOrEmpty(accountRepository.deviceNotificationToken)) "OK" else "None")
                    .append(")")
            } else {
                sb.append("Not connected")
            }

            sb.append("\n")
                .append("App version : ").append(AppUtils.getVersion(context)).append("\n")
                .append("OS version : ")
                .append("Android ")
                .append(Build.VERSION.RELEASE)
                .append("(API ")
                .append(Build.VERSION.SDK_INT)
                .append(")")
                .append("\n")
                .append("Phone model : ")
                .append(Build.MODEL)
                .append(" ")
                .append(Build.DEVICE)
                .append("(")
                .append(Build.PRODUCT)
                .append(")")
                .append("\n")
                .append("Rooted : ").append(CommonUtils.isRooted()).append("\n")

            // Language
            sb.append("Language (Phone) : ").append(context.resources?.configuration?.locale)
                .append("\n")
            sb.append("\n")
            // speecher must be an AndroidNativeSpeecher; any other Speecher makes this cast throw
            // ClassCastException. After the cast, speecher is smart-cast for the next call.
            sb.append("Language (Voice) : ").append((speecher as AndroidNativeSpeecher).language)
                .append("\n")
            sb.append("Language (Available) : ").append(speecher.availableLanguagesAsString())
                .append(")").append("\n")
            sb.append("\n")

            sb // Type de GPS
                .append(if (geoLocationManager is FusedGeoLocationManager) "Fused  GPS" else "GPS Only")
                .append(if (geoLocationManager.isGPSHighAccuracy(context)) " (high accuracy)" else "( ! no accurate)")
                .append("\n")

                // Gsm / Réseau
                .append("GSM ").append(if (GsmUtils.isGsmEnabled(context)) "enabled" else "disabled")
                .append("\n").append("\n")
        }

        // Type de d'activity detection
        val activityType = prefs.getInt("activity_detection_type")
        sb.append("Activity type : ")
        sb.append(ActivityRecognitionUtils.getActivityDetectionTypeName(activityType))
        sb.append("\n")

        sb.append("Battery optimization :").append("Native : ")
            .append(if (AppUtils.isOptimizingBattery(context)) "Enabled" else "Disabled")
            .append("\n")


        // Permissions
        sb.append("\n")
        sb.append("Permissions : ").append("\n")
        val fineLocation =
            PermissionsUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Computed once here and printed below; the same check also feeds the battery line of
        // getPotentialIssues.
        val battery = BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)
        sb.append("Location : ").append(fineLocation).append("\n")
        // As in getPotentialIssues, the background location line appears only on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val backgroundLocation = PermissionsUtils.hasPermissions(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            sb.append("BackgroundLocation : ").append(backgroundLocation).append("\n")
        }
        sb.append("IsIgnoringBatteryOptimizations : ").append(battery).append("\n")


        // Préférences utilisateurs
        sb.append("\n")
        sb.append("Save traces : ")
        // These two preference keys come from string resources, while the upload-all flag below
        // uses a literal key.
        sb.append(if (prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_save_value))) "Yes" else "No")
            .append("\n")
        sb.append("Activity detection : ")
        sb.append(if (prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_activity_detection_value))) "Yes" else "No")
            .append("\n")
        sb.append("Upload all traces (dev) : ")
        // No newline follows this answer; the "\n\n" and "\n" that come next separate it from the
        // logs section.
        sb.append(if (prefs.getBoolean("user_traces_upload_all_traces")) "Yes" else "No")


        // Logs
        sb.append("\n\n")
        sb.append("\n")

        if (!debug) {
            // The last_exceptions text is included only when debug is false, and only when it is
            // non-empty.
            if (!Strings.isNullOrEmpty(prefs.getString("last_exceptions"))) {
                sb.append(prefs.getString("last_exceptions"))
            }
            sb.append("\n")
        }
        // History sessions
        sb.append("New logs (last 24h): \n").append(eventLogRepository.getForUser())
        return sb.toString()
    }

    override suspend fun getWaitingForUpload(userTraceLocalDataSource: UserTraceLocalDataSource): String {
        // Joins the local ids with the default ", " separator; when there are no ids, the result
        // is an empty string.
        return userTraceLocalDataSource.getLocalIds().joinToString()
    }

    companion object {
        /**
         * Used as a character count, not a line count, by the truncation in
         * addActivityTransitionInfo.
         */
        private const val PREF_ACTIVITY_DETECTION_TRANSITIONS_MAX_LINES = 50000
    }
}
