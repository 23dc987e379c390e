/*
 * Picks and applies the app's display language. The choice is stored in preferences under
 * app_language as an AppLanguage constant name. getCurrentLanguage reads it, getCurrentLocale maps
 * it to a Locale, and changeLanguage saves a new choice, resolves it and applies it through
 * setLocale. DEVICE_DEFAULT and every fallback read the first locale of the system configuration,
 * not the app's resources, so a language the app applied earlier does not feed back into the
 * default.
 */
package fr.nornetor.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.Locale;

public class LocaleUtils
{
    public static void setLocale(Context context, String lang)
    {
        Locale locale = new Locale(lang);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Overwrites the configuration's locale and updates the resources in place; only a
        // language code is passed in, so any region is lost.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    public static AppLanguage getCurrentLanguage(Context context, SharedPreferencesRepository prefs)
    {
        try
        {
            // A stored value that is not a constant name makes valueOf throw; the error is
            // reported and DEVICE_DEFAULT is used.
            return AppLanguage.valueOf(prefs.getString("app_language"));
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
            return AppLanguage.DEVICE_DEFAULT;
        }
    }

    public static Locale getCurrentLocale(Context context, SharedPreferencesRepository prefs)
    {
        try
        {
            AppLanguage currentLanguage = getCurrentLanguage(context, prefs);
            switch (currentLanguage)
            {
                case DEVICE_DEFAULT:
                    return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
                case FRENCH:
                    return Locale.FRENCH;
                case ENGLISH:
                    return Locale.ENGLISH;
                case GERMAN:
                    return Locale.GERMAN;
                case SPANISH:
                    // Spanish and Portuguese are built from language codes because Locale has no
                    // constants for them.
                    return new Locale("es");
                case PORTUGUESE:
                    return new Locale("pt");
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
        // Reached only when the switch matches no case or the lookup throws.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    public static Locale getSystemLocale()
    {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    public static String localToISO639_1(Locale locale)
    {
        // Locale.toString joins language and country with an underscore, so en_US becomes en-US.
        return locale.toString().replaceAll("_", "-");
    }

    public static void changeLanguage(Activity activity, SharedPreferencesRepository prefs, AppLanguage appLanguage)
    {
        // Saved before resolving, because getCurrentLocale reads the choice back from preferences.
        prefs.editString("app_language", appLanguage.name());

        String language = getCurrentLocale(activity, prefs).getLanguage();
        setLocale(activity, language);
        // Both the activity and the application context are updated, so strings loaded through
        // either use the new language.
        setLocale(activity.getApplicationContext(), language);
    }
}
