/*
 * Manages the system permission to write settings and uses it to read and set the screen
 * brightness. ensurePermission checks the grant and, if it is absent, askPermission shows a dialog
 * whose confirm button opens the system settings page through requestPermission, while declining
 * turns the energy-saving preference off. The grant happens outside the app, so only a later
 * hasPermission check learns the outcome; ensureUserHasGivenPermissionAfterActivityResume does
 * that and clears the preference when the grant is still missing. Without the grant, the writes in
 * updateScreenBrightness fail and are only reported.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.nornetor.R;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class ScreenBrightnessUtils {

    public static boolean hasPermission(@NonNull Context context) {
        return Settings.System.canWrite(context);
    }

    public static void askPermission(@NonNull Context context, @NonNull SharedPreferencesRepository repository) {
        askPermission(context, repository, null);
    }

    public static void askPermission(@NonNull Context context, @NonNull SharedPreferencesRepository repository,
                                     @Nullable final View.OnClickListener onCancelClickListener) {
        try {
            // Confirm opens the system settings page. Cancel clears the preference before calling
            // the optional listener, so the listener already sees the preference off.
            Dialogs.ask(context,
                    context.getString(R.string.settings_navigation_energySavingMode_title),
                    context.getString(R.string.settings_navigation_energySavingMode_description),
                    context.getString(R.string.account_action_ok),
                    context.getString(R.string.common_action_cancel),
                    null,
                    view -> requestPermission(context),
                    view -> {
                        // The user declined: turn the preference off
                        repository.editBoolean(context.getString(R.string.prefs_navigation_energy_saving_value), false);
                        if (null != onCancelClickListener) {
                            onCancelClickListener.onClick(view);
                        }
                    },
                    null);
        } catch (Exception e) {
            // The dialog could not be shown: open the settings directly
            requestPermission(context);
        }
    }

    public static void requestPermission(final @NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // NEW_TASK lets this start from a context that is not an Activity, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URI points the settings page at the package named in it, so the user toggles only
        // that app's grant.
        intent.setData(Uri.parse("package:fr.nornetor"));
        context.startActivity(intent);
    }

    public static void ensurePermission(@NonNull Context context, @NonNull SharedPreferencesRepository repository) {
        if (!hasPermission(context)) {
            askPermission(context, repository);
        }
    }

    public static int getCurrentScreenBrightness(@NonNull Context context) {
        // 255 is returned when the brightness setting cannot be read; system brightness values
        // normally run from 0 to 255.
        int currentValue = 255;

        try {
            currentValue = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            ExceptionsHandler.handle(e);
        }

        return currentValue;
    }

    public static void updateScreenBrightness(@NonNull Context context, int desiredValue) {
        try {
            // Changing the screen brightness requires the WRITE_SETTINGS permission
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // Written after manual mode is set, so automatic brightness does not replace the
            // value; any failure, for example a missing grant, is reported and not thrown.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, desiredValue);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void ensureUserHasGivenPermissionAfterActivityResume(@NonNull Context context, @NonNull SharedPreferencesRepository repository) {
        // if not granted, update the preference to false
        if (!hasPermission(context))
            repository.editBoolean(context.getString(R.string.prefs_navigation_energy_saving_value), false);
    }
}
