/*
 * Reads, saves and applies the app's light or dark theme through AppCompatDelegate's default night
 * mode. The theme is stored as an AppTheme constant name under the "app_theme" preference.
 * applyAppThemeAtStartup reads it with getCurrentTheme and maps it to a night mode. switchTheme
 * saves the new name before applying it, and for LIGHT and DARK it also sets the map style. SYSTEM
 * follows the device setting from API 29 and battery saver below that.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.map.MapTheme;
import fr.nornetor.core.utils.AppTheme;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.NornetorNavigationMapView;

public class AppThemeUtils {

    public static boolean isSystemDarkMode(Context context){
        @ColorInt int color_id = ContextCompat.getColor(context, R.color.is_dark_mode);
        double luminance = ColorUtils.calculateLuminance(color_id);
        // Luminance runs from 0 to 1, so a resolved color of black, at 0, reports dark mode.
        return luminance < 0.5;
    }

    public static void applyAppThemeAtStartup(Context context, SharedPreferencesRepository prefs) {
        try {
            AppTheme selectedTheme = getCurrentTheme(context, prefs);
            switch (selectedTheme){
                case LIGHT:
                    switchToLightMode();
                    break;

                case DARK:
                    switchToDarkMode();
                    break;

                case SYSTEM:
                    switchToSystemMode();
                    break;
            }
        } catch (Exception e){
            ExceptionsHandler.handle(e);
        }
    }

    public static AppTheme getCurrentTheme(Context context, SharedPreferencesRepository prefs) {
        // A missing preference or an unknown name makes valueOf throw. The error is then reported,
        // the night mode is set to follow the system as a side effect, and SYSTEM is returned.
        AppTheme selectedTheme = null;
        try {
            String selectedThemeStr = prefs.getString("app_theme");
            selectedTheme = AppTheme.valueOf(selectedThemeStr);
        } catch (Exception e){
            ExceptionsHandler.handle(e);
            switchToSystemMode();
            selectedTheme = AppTheme.SYSTEM;
        }
        return selectedTheme;
    }

    public static void switchTheme(Context context, SharedPreferencesRepository prefs, AppTheme appTheme, NornetorNavigationMapView mapView) {
        // Save selected theme
        prefs.editString("app_theme", appTheme.name());

        // Switch selected theme
        switch (appTheme){
            case LIGHT:
                switchToLightMode();
                mapView.setMapTheme(MapTheme.DEFAULT);
                break;

            case DARK:
                switchToDarkMode();
                mapView.setMapTheme(MapTheme.NIGHT);
                break;

            // SYSTEM leaves the map theme as it is.
            case SYSTEM:
                switchToSystemMode();
                break;
        }
    }

    public static void switchToDarkMode(){
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static void switchToLightMode(){
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void switchToSystemMode(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // API 29 OR MORE
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            // PREVIOUS API
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        }
    }

}
