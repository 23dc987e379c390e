/*
 * Lists the languages the user can pick and maps each one to its localized display title through
 * the Context's string resources.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;

@SuppressWarnings("SpellCheckingInspection")
public enum AppLanguage
{
    DEVICE_DEFAULT,
    FRENCH,
    ENGLISH,
    GERMAN,
    SPANISH,
    PORTUGUESE;

    public String getTitle(Context context)
    {
        // Each constant has its own case; only a constant without a case here reaches the default
        // branch, which throws a RuntimeException.
        switch (this)
        {
            case DEVICE_DEFAULT:
                return context.getString(R.string.settings_language_device);
            case FRENCH:
                return context.getString(R.string.settings_language_french);
            case ENGLISH:
                return context.getString(R.string.settings_language_english);
            case GERMAN:
                return context.getString(R.string.settings_language_german);
            case SPANISH:
                return context.getString(R.string.settings_language_spanish);
            case PORTUGUESE:
                return context.getString(R.string.settings_language_portuguese);
            default:
                throw new RuntimeException("Unknown app language");
        }
    }
}
