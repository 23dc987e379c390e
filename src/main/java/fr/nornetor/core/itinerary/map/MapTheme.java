package fr.nornetor.core.itinerary.map;

import android.content.Context;

import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.AppThemeUtils;

public enum MapTheme {

    /**
     * Light Theme (default).
     */
    DEFAULT,

    /**
     * Dark theme.
     */
    NIGHT,

    /**
     * Theme which follows the system dark mode setting.
     */
    AUTO;

    /**
     * Gets the filename from this MapTheme.
     *
     * @param settingsPreferencesHelper SharedPreferencesRepository
     * @param context                   Context
     * @param remoteConfigManager       RemoteConfigManager
     * @return the map style filename of this MapTheme from the remote config.
     */
    public String getFilename(SharedPreferencesRepository settingsPreferencesHelper,
                              Context context,
                              RemoteConfigManager remoteConfigManager) {
        // AUTO is resolved from the system dark mode on every call, so the filename can change
        // while the stored theme stays AUTO.
        MapTheme target = this == AUTO ? (AppThemeUtils.isSystemDarkMode(context) ? NIGHT : DEFAULT) : this;
        switch (target) {
            case NIGHT:
                return remoteConfigManager.getString(RemoteConfigManager.Key.ANDROID_APP_MAP_STYLE_DARK);
            case DEFAULT:
            default:
                return remoteConfigManager.getString(RemoteConfigManager.Key.ANDROID_APP_MAP_STYLE_LIGHT);
        }
    }

    /**
     * Gets a MapTheme from its name.
     *
     * @param name String
     * @return MapTheme or DEFAULT if not found
     */
    public static MapTheme getValueOf(String name) {
        for (MapTheme mode : MapTheme.values()) {
            // Compares against the constant name, with exact case. A null name throws
            // NullPointerException rather than returning DEFAULT.
            if (mode.toString().contentEquals(name)) {
                return mode;
            }
        }

        return DEFAULT;
    }

}
