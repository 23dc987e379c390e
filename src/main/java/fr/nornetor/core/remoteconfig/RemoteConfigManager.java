/*
 * Declares read access to remotely set values. Each Key carries its name in the remote
 * configuration, init prepares the manager, and getBoolean and getString read a value by key.
 */
package fr.nornetor.core.remoteconfig;

/**
 * Values set remotely (feature switches, map styles, A/B tests), read by key.
 */
public interface RemoteConfigManager {

    /**
     * Each constant passes its remote name explicitly, so renaming a constant does not change the
     * key read remotely. Every name here is the constant's own name in lower case.
     */
    enum Key {
        WEATHER_AUTOMATIC_FETCH("weather_automatic_fetch"),
        MAPBOX_DISPLAY_ATTRIBUTION("mapbox_display_attribution"),
        LIVE_TRACKER_ENABLE_PAUSE("live_tracker_enable_pause"),
        SHOW_APP_REVIEW("show_app_review"),
        TILES_DISPLAY_BIKEPARKINGS_FROM_TILESERVER("tiles_display_bikeparkings_from_tileserver"),
        TILES_DISPLAY_RIDES_FROM_TILESERVER("tiles_display_rides_from_tileserver"),
        ANDROID_APP_USERTRACES_PROBLEMS("android_app_usertraces_problems"),
        ANDROID_APP_CONNEXION_SSO_APPLE_ENABLE("android_app_connexion_sso_apple_enable"),
        ANDROID_APP_MAP_STYLE_DARK("android_app_map_style_dark"),
        ANDROID_APP_MAP_STYLE_LIGHT("android_app_map_style_light"),
        AB_TEST_ANDROID_ONBOARDING_NO_QUESTION("ab_test_android_onboarding_no_question");

        private final String value;

        Key(String value) {
            this.value = value;
        }

        /** The key's name in the remote configuration. */
        public String getValue() {
            return value;
        }
    }

    void init();

    boolean getBoolean(Key key);

    String getString(Key key);
}
