/*
 * Wraps Firebase Remote Config behind RemoteConfigManager. init gets the Firebase instance, sets
 * the fetch interval and the local defaults, then starts a fetch. The getters read from Firebase
 * after init has run and use the local defaults map only while the Firebase reference is still
 * null. A companion holder keeps one shared manager.
 */
package fr.nornetor.core.remoteconfig

import android.util.ArrayMap

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import fr.nornetor.core.remoteconfig.RemoteConfigManager.Key
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.bus.AppBus

class FirebaseRemoteConfigManager(
    private val prefs: SharedPreferencesRepository,
    private val bus: AppBus
) : RemoteConfigManager {

    /**
     * Stays null until init runs; the getters use this null check to choose between Firebase and
     * the local defaults.
     */
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    private lateinit var defaults: ArrayMap<String, Any>

    override fun init() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A developer gets a zero interval, so each fetch reaches the server; everyone else reuses
        // cached values for 43200 seconds.
        val fetchInterval = if (prefs.isDeveloper) 0L else 43200L // 12h
        val configSettings = FirebaseRemoteConfigSettings
            .Builder()
            .setMinimumFetchIntervalInSeconds(fetchInterval)
            .build()
        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig?.setDefaultsAsync(getDefaults())
        fetchConfig()
    }

    fun fetchConfig() {
        // fetchAndActivate downloads values and makes them the active ones that later getter calls
        // return.
        firebaseRemoteConfig?.fetchAndActivate()?.addOnCompleteListener {
        }
    }

    private fun getDefaults(): ArrayMap<String, Any> {
        // Builds the map only once; later calls return the same instance, whether from init or
        // from the fallback getters.
        if (!::defaults.isInitialized) {
            defaults = ArrayMap()
            defaults[Key.WEATHER_AUTOMATIC_FETCH.value] = true
            defaults[Key.MAPBOX_DISPLAY_ATTRIBUTION.value] = false
            defaults[Key.LIVE_TRACKER_ENABLE_PAUSE.value] = true
            defaults[Key.SHOW_APP_REVIEW.value] = true
            defaults[Key.TILES_DISPLAY_BIKEPARKINGS_FROM_TILESERVER.value] = false
            defaults[Key.TILES_DISPLAY_RIDES_FROM_TILESERVER.value] = false
            defaults[Key.ANDROID_APP_USERTRACES_PROBLEMS.value] = false
            defaults[Key.ANDROID_APP_CONNEXION_SSO_APPLE_ENABLE.value] = true
            defaults[Key.ANDROID_APP_MAP_STYLE_DARK.value] = "app-dark-style-with-nornetor-overlays-vector/style.json"
            defaults[Key.ANDROID_APP_MAP_STYLE_LIGHT.value] = "app-style-with-nornetor-overlays-vector/style.json"
            defaults[Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION.value] = false
        }
        return defaults
    }

    override fun getBoolean(key: Key): Boolean {
        // Firebase's getBoolean returns a non-null value, so this line reads the defaults map only
        // when init has not run.
        return firebaseRemoteConfig?.getBoolean(key.value) ?: getDefaults()[key.value] as Boolean
    }

    override fun getString(key: Key): String {
        return firebaseRemoteConfig?.getString(key.value) ?: getDefaults()[key.value] as String
    }

    companion object {

        var instance: FirebaseRemoteConfigManager? = null

        /**
         * The arguments are used only on the first call; later calls return the existing manager
         * unchanged.
         */
        fun getInstance(prefs: SharedPreferencesRepository, bus: AppBus): FirebaseRemoteConfigManager? {
            if (instance == null) {
                instance = FirebaseRemoteConfigManager(prefs, bus)
            }
            return instance
        }
    }
}
