/*
 * Keeps the app's preferences valid across first launch, updates and forced resets, on top of
 * typed get and edit calls that subclasses implement. init is the entry point: it reads the stored
 * version flag and the created flag, asks shouldReset whether to start over, and may run onUpdate
 * before reset. Every path ends with ensureDefaults. onUpdate applies each PreferenceVersionUpdate
 * whose version code lies between the stored previous version and VERSION_CODE. The developer flag
 * and the trace logger are held only in memory, so they are lost when the instance goes away.
 */
package fr.nornetor.core.utils.prefs

import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale

import fr.nornetor.R
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.itinerary.map.MapMode
import fr.nornetor.core.itinerary.map.MapTextSize
import fr.nornetor.core.itinerary.map.MapTheme
import fr.nornetor.core.itinerary.map.NavigationDisplayMode
import fr.nornetor.core.user.utils.UserOptionsUtils
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.AppLanguage
import fr.nornetor.core.utils.AppTheme
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.Strings

import org.joda.time.DateTime

abstract class BaseSharedPreferencesRepository(var context: Context) : SharedPreferencesRepository {
    /**
     * This flag is held only in this instance and is never written to preferences.
     */
    private var isDeveloper : Boolean = false
    /**
     * Logging in onUpdate and reset is skipped while this is null, so setUserTraceLogger must be
     * called before init for those entries to be written.
     */
    private var userTraceLogger: UserTraceLogger? = null

    companion object {
        // CONSTANTS
        private const val PREFERENCES_CREATED: String = "preferences_created"
        private const val BASE_DATA_LOADED: String = "base_data_loaded"

        private const val PREVIOUS_VERSION = "previous_version"
        /**
         * Upper bound for the migrations that onUpdate applies, and the value saved as the
         * previous version after an update or reset.
         */
        private const val VERSION_CODE: Int = 149010

        // OPTIONS
        private const val APP_THEME = "app_theme"
        private const val APP_LANGUAGE = "app_language"
        private const val MAP_THEME = "map_theme"
        private const val MAP_MODE = "map_mode"
        private const val TEXT_SIZE = "text_size"
        private const val APP_UNITS = "app_units"
        private const val INSTALL_REFERRER = "install_referrer"
        private const val LAST_USER_SEARCH_LENGHT_RIDE_SELECTED = "last_user_search_lenght_ride_selected"
        private const val USER_TRACES_FORCE_ACCELEROMETER_USAGE = "user_traces_force_accelerometer_usage"
        private const val NAVIGATION_ORIENT_MAP_DEFAULT_SET = "navigation_orientmap_default_set"
        private const val WEATHER_ENABLE_AUTOMATIC_FETCH = "weather_enable_automatic_fetch"
        private const val ENABLE_MAPBOX = "enable_mapbox"
        private const val USE_ONLY_KALMAN_AS_LOCATION_PROVIDER = "use_only_kalman_as_location_provider"
        private const val COMMUNITIES_ONBOARDING_ENTERPRISE = "communities_onboarding_enterprise"
        private const val SHOW_ACTIVITY_RECOGNITION_INFO_VIEW = "activity_recognition_info_view"
        private const val NUMBER_OF_LAUNCH_BEFORE_ASK_PERMISSION_NOTIFICATIONS_AGAIN = "nb_of_launch_before_ask_notification_permission_again"

        // ENVS
        private const val NORNETOR_SERVER_ENVIRONMENT = "nornetor_server_environment"
        /**
         * These flags are read by shouldReset, so they only take effect if they are set before
         * init runs.
         */
        var resetAtLaunch: Boolean = false
        var resetAtVersion: Boolean = false
        var app: String = "nornetor"
    }

    override fun setUserTraceLogger(userTraceLogger: UserTraceLogger) {
        this.userTraceLogger = userTraceLogger
    }

    override fun setAsDeveloper() {
        isDeveloper = true
    }

    override fun unsetAsDeveloper() {
        isDeveloper = false
    }

    override fun isDeveloper(): Boolean {
        return isDeveloper
    }

    // Initialisation
    override fun init() {
        // The version name itself is used as a boolean key that marks this version as already
        // seen.
        val versionName: String = AppUtils.getVersion(context)
        val isNotVersion: Boolean = !getBoolean(versionName)
        val isPreferencesNotCreated: Boolean = !getBoolean(PREFERENCES_CREATED)
        // This is computed before onUpdate writes the version flag. With resetAtVersion set, an
        // upgrade therefore runs both onUpdate and reset.
        val needsReset: Boolean = shouldReset(versionName)
        // The update path runs only for an existing install whose current version flag is missing.
        // A fresh install skips it because shouldReset already returns true for it.
        if (isNotVersion && !isPreferencesNotCreated) {
            this.onUpdate(versionName)
            ensureDefaults()
        }
        if (needsReset) {
            reset(versionName)
        }
        ensureDefaults()
    }

    /**
     * The cases are checked in order: missing preferences, then a forced reset at every launch,
     * then a reset at each new version (only when the version flag is absent).
     */
    fun shouldReset(versionName: String): Boolean {
        val preferencesCreated: Boolean = getBoolean(PREFERENCES_CREATED)

        return when {
            !preferencesCreated -> {
                true
            }
            resetAtLaunch -> {
                true
            }
            resetAtVersion -> {
                val isVersion: Boolean = getBoolean(versionName)
                if (!isVersion) {
                    true
                } else false
            }
            else -> false
        }
    }

    fun onUpdate(newVersionName: String) {
        // Marking the version first means onUpdate does not run again for the same version on the
        // next init.
        editBoolean(newVersionName, true)
        val previousVersion: Int = getInt(PREVIOUS_VERSION)

        userTraceLogger?.apply {
            addActivityTransitionInfo("[App] Update from $previousVersion to $VERSION_CODE")
            addUserTraceUploaded("${DateTime().toString("dd/MM HH:mm:ss")} [App] Update from $previousVersion to $VERSION_CODE")
            addUserTraceNotUploaded("${DateTime().toString("dd/MM HH:mm:ss")} [App] Update from $previousVersion to $VERSION_CODE")
            addUserTraceNotValid("${DateTime().toString("dd/MM HH:mm:ss")} [App] Update from $previousVersion to $VERSION_CODE")
        }

        // Update
        for (update : PreferenceVersionUpdate in PreferenceVersionUpdate.values()) {
            // The range is exclusive below and inclusive above. Example: with a previous version
            // of 105000 and VERSION_CODE 149010, VERSION_10_5_3 (105030) runs; with a previous
            // version of 105030 it is skipped. The previous version is read again on each pass but
            // is written only after the loop.
            if (update.toVersionCode() > getInt(PREVIOUS_VERSION) && update.toVersionCode() <= VERSION_CODE) {
                update.updatePreferences(prefs = this)
            }
        }

        // Save current version
        editInt(PREVIOUS_VERSION, VERSION_CODE)
        // Clearing this flag after an update means the base data is treated as not loaded.
        editBoolean(BASE_DATA_LOADED, false)
    }

    /**
     * Most checks here only fill in missing or invalid values, so calling this twice in one init
     * is harmless. The comparisons with -1 treat -1 as the unset value for integers.
     */
    fun ensureDefaults() {
        if (Strings.isNullOrEmpty(getString(APP_THEME))) {
            editString(APP_THEME, AppTheme.SYSTEM.name)
        }

        if (Strings.isNullOrEmpty(getString(APP_LANGUAGE))) {
            editString(APP_LANGUAGE, AppLanguage.DEVICE_DEFAULT.name)
        }

        if (getInt(context.getString(R.string.prefs_user_traces_activity_detection_confidence_value)) == -1) {
            editInt(context.getString(R.string.prefs_user_traces_activity_detection_confidence_value), 75)
        }

        if (Strings.isNullOrEmpty(getString(context.getString(R.string.prefs_navigation_default_display_mode_value)))) {
            editString(context.getString(R.string.prefs_navigation_default_display_mode_value), NavigationDisplayMode.MAP.name)
        }

        if (Strings.isNullOrEmpty(getString(MAP_THEME))) {
            editString(MAP_THEME, MapTheme.AUTO.toString())
        }

        // Check navigation update location delay
        val delayUpdate: Int = getInt(context.getString(R.string.prefs_navigation_delay_between_two_locations_update_value))
        // Values outside 0..500 are replaced by 1. An unset value (-1) therefore becomes 1, while
        // the 2 written by reset is kept.
        if (delayUpdate < 0 || delayUpdate > 500) {
            editInt(context.getString(R.string.prefs_navigation_delay_between_two_locations_update_value), 1)
        }

        if (getInt(LAST_USER_SEARCH_LENGHT_RIDE_SELECTED) < 0) {
            editInt(LAST_USER_SEARCH_LENGHT_RIDE_SELECTED, 0)
        }

        // The marker key makes this a one-time change: the accelerometer is switched on once, and
        // a later choice by the user is not overwritten.
        if (!getBoolean(USER_TRACES_FORCE_ACCELEROMETER_USAGE)) {
            editBoolean(context.getString(R.string.prefs_user_traces_enable_accelerometer_value), true)
            editBoolean(USER_TRACES_FORCE_ACCELEROMETER_USAGE, true)
        }

        if (!getBoolean(NAVIGATION_ORIENT_MAP_DEFAULT_SET)) {
            editBoolean(context.getString(R.string.prefs_navigation_orientMap_value), true)
            editBoolean(NAVIGATION_ORIENT_MAP_DEFAULT_SET, true)
        }

        // Unlike the checks around them, these three values are overwritten on every init, so
        // anything stored earlier under these keys does not survive a launch.
        editBoolean(WEATHER_ENABLE_AUTOMATIC_FETCH, true)

        editBoolean(ENABLE_MAPBOX, true)

        editBoolean(USE_ONLY_KALMAN_AS_LOCATION_PROVIDER, false)

        if (getInt(APP_UNITS) == -1) {
            // 0: metric, 1: UK imperial, 2: US imperial
            val measurementSystem : LocaleData.MeasurementSystem = LocaleData.getMeasurementSystem(ULocale.getDefault())
            // The measurement system of the default locale is mapped to 1 for UK and 2 for US; any
            // other system gives 0.
            val systemUnitsValue : Int = if (measurementSystem == LocaleData.MeasurementSystem.UK) {
                1
            } else if (measurementSystem == LocaleData.MeasurementSystem.US) {
                2
            } else { 0 }
            editInt(APP_UNITS, systemUnitsValue)
        }

        if (!contains(COMMUNITIES_ONBOARDING_ENTERPRISE)) {
            editBoolean(COMMUNITIES_ONBOARDING_ENTERPRISE, true)
        }

        if (!contains(SHOW_ACTIVITY_RECOGNITION_INFO_VIEW)) {
            editBoolean(SHOW_ACTIVITY_RECOGNITION_INFO_VIEW, true)
        }

        if (!contains(NUMBER_OF_LAUNCH_BEFORE_ASK_PERMISSION_NOTIFICATIONS_AGAIN)) {
            editInt(NUMBER_OF_LAUNCH_BEFORE_ASK_PERMISSION_NOTIFICATIONS_AGAIN, 0)
        }

        // The environment is chosen only once. Later launches keep whatever value is stored, even
        // one changed from the default.
        if (!contains(NORNETOR_SERVER_ENVIRONMENT)) {
            if (AppUtils.isFirebaseRelease(context)) {
                editString(NORNETOR_SERVER_ENVIRONMENT, "dev")
            } else {
                // Migrate the legacy server data setting to an environment name
                if (contains("nornetor_server_data")) {
                    val oldServerData : String? = getString("nornetor_server_data")
                    // "-dev" is checked before "-staging", so a value that contains both maps to
                    // dev. A null or non-matching value falls back to prod.
                    if (oldServerData?.contains(other = "-dev", ignoreCase = false) == true) {
                        editString(NORNETOR_SERVER_ENVIRONMENT, "dev")
                    } else if (oldServerData?.contains(other = "-staging", ignoreCase = false) == true) {
                        editString(NORNETOR_SERVER_ENVIRONMENT, "staging")
                    } else {
                        editString(NORNETOR_SERVER_ENVIRONMENT, "prod")
                    }

                    // The legacy key is removed after conversion, so this migration cannot run
                    // twice.
                    unset("nornetor_server_data")
                } else {
                    editString(NORNETOR_SERVER_ENVIRONMENT, "prod")
                }
            }
        }
    }

    fun reset(appVersion: String) {
        val zoneName: String = context.getString(R.string.zone_name)
        editString("zone_name", zoneName)
        editBoolean("is_first_time_launch", true)

        editString(INSTALL_REFERRER, "")

        if (AppFeature.FACILITY.isAvailable(context)) {
            editBoolean("show_facilities", false)
        }

        editBoolean("show_buildings_on_map", true)
        // The bike-sharing display follows whether that feature is available in this build.
        editBoolean("show_vls", AppFeature.BSS.isAvailable(context))
        editBoolean("show_bikes_slots", true)
        editBoolean("show_reports", false)
        editBoolean("show_parkings", true)
        editBoolean("show_user_places", true)
        editBoolean("show_pois", true)

        val poiCategoriesArray : Array<String> = context.resources.getStringArray(R.array.default_enable_poi_categories)
        // Each entry of the default category array turns on a preference key named "show_"
        // followed by the entry.
        for (key : String in poiCategoriesArray) {
            editBoolean("show_$key", true)
        }

        val mapMode : String = MapMode.Online.getName()
        editString(MAP_MODE, mapMode)
        editString(TEXT_SIZE, MapTextSize.getForConfiguration(context).getName())
        editString(MAP_THEME, MapTheme.AUTO.toString())
        editBoolean(context.getString(R.string.prefs_navigation_notifications_value), true)
        editInt(context.getString(R.string.prefs_navigation_delay_between_two_locations_update_value), 2)
        UserOptionsUtils.setDefaults(context, this)

        userTraceLogger?.apply {
            addActivityTransitionInfo("[App] version $appVersion")
            addUserTraceUploaded("[App] version $appVersion")
            addUserTraceNotUploaded("[App] version $appVersion")
        }

        editBoolean(context.getString(R.string.prefs_user_traces_enable_accelerometer_value), true)
        // The created flag is written last. If reset stops before this point, the next init still
        // sees no preferences and runs reset again.
        editInt(PREVIOUS_VERSION, VERSION_CODE)
        editBoolean(AppUtils.getVersion(context), true)
        editBoolean(PREFERENCES_CREATED, true)
    }
}
