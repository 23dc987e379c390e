/*
 * Copies six boolean user options between a UserOptions object and a SharedPreferencesRepository,
 * using keys read from string resources through the Context. fromSharedPrefs reads each key into a
 * new object, toSharedPrefs writes each field back, and setDefaults writes the value from the
 * matching default method. All three methods use the same six keys with the same field pairing, so
 * a new option must be added to each of them and given its own default method.
 */
package fr.nornetor.core.user.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class UserOptionsUtils {

    /**
     * Returns a new UserOptions on every call. If a key was never written, the value depends on
     * SharedPreferencesRepository.getBoolean, so running setDefaults first ensures all six keys
     * exist.
     */
    public static UserOptions fromSharedPrefs(Context context, SharedPreferencesRepository prefs) {
        UserOptions options = new UserOptions();
        options.automaticRecalcul = prefs.getBoolean(context.getString(R.string.prefs_navigation_recalculate_value));
        options.vocalGuide = prefs.getBoolean(context.getString(R.string.prefs_navigation_voice_guide_value));
        options.vibrations = prefs.getBoolean(context.getString(R.string.prefs_navigation_vibrations_value));
        options.notifications = prefs.getBoolean(context.getString(R.string.prefs_navigation_notifications_value));
        options.saveTraces = prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_save_value));
        options.activityDetection = prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_activity_detection_value));
        return options;
    }

    /**
     * Overwrites all six stored values with the fields of options. Because the fields are read
     * directly, options must not be null.
     */
    public static void toSharedPrefs(Context context, SharedPreferencesRepository prefs, UserOptions options) {
        prefs.editBoolean(context.getString(R.string.prefs_navigation_recalculate_value), options.automaticRecalcul);
        prefs.editBoolean(context.getString(R.string.prefs_navigation_voice_guide_value), options.vocalGuide);
        prefs.editBoolean(context.getString(R.string.prefs_navigation_vibrations_value), options.vibrations);
        prefs.editBoolean(context.getString(R.string.prefs_navigation_notifications_value), options.notifications);
        prefs.editBoolean(context.getString(R.string.prefs_user_traces_enable_save_value), options.saveTraces);
        prefs.editBoolean(context.getString(R.string.prefs_user_traces_enable_activity_detection_value), options.activityDetection);
    }

    /**
     * Replaces any stored choices with the defaults. With the current values, five keys become
     * true and activity detection becomes false.
     */
    public static void setDefaults(Context context, SharedPreferencesRepository prefs) {
        prefs.editBoolean(context.getString(R.string.prefs_navigation_recalculate_value), defaultRecalculPrefsValue());
        prefs.editBoolean(context.getString(R.string.prefs_navigation_voice_guide_value), defaultVocalGuidePrefsValue());
        prefs.editBoolean(context.getString(R.string.prefs_navigation_vibrations_value), defaultVibrationsPrefsValue());
        prefs.editBoolean(context.getString(R.string.prefs_navigation_notifications_value), defaultNotificationsPrefsValue());
        prefs.editBoolean(context.getString(R.string.prefs_user_traces_enable_save_value), defaultSaveTracesPrefsValue());
        prefs.editBoolean(context.getString(R.string.prefs_user_traces_enable_activity_detection_value), defaultActivityDetectionPrefsValue());
    }

    /**
     * Each default has its own method, so callers can read a single default without touching
     * preferences.
     */
    public static boolean defaultRecalculPrefsValue() {
        return true;
    }

    public static boolean defaultVocalGuidePrefsValue() {
        return true;
    }

    public static boolean defaultVibrationsPrefsValue() {
        return true;
    }

    public static boolean defaultNotificationsPrefsValue() {
        return true;
    }

    public static boolean defaultSaveTracesPrefsValue() {
        return true;
    }

    /**
     * Activity detection is the only option that is off by default.
     */
    public static boolean defaultActivityDetectionPrefsValue() {
        return false;
    }
}
