/*
 * Lists the theme choices (light, dark, follow the system) and resolves each to its localized
 * title; a constant without a case reaches the default branch and throws.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;

public enum  AppTheme
{
    LIGHT,
    DARK,
    SYSTEM;

    public String getTitle(Context c)
    {
        switch (this)
        {
            case LIGHT:
                return c.getString(R.string.settings_appTheme_light_title);

            case DARK:
                return c.getString(R.string.settings_appTheme_dark_title);

            case SYSTEM:
                return c.getString(R.string.settings_appTheme_system_title);

            default:
                throw new RuntimeException("Unknown app theme");
        }
    }
}
