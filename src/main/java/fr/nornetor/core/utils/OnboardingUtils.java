/*
 * Shows onboarding until setOnboardingAsDisplayed stores true under
 * is_onboarding_already_displayed; this code only ever sets that flag to true.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class OnboardingUtils
{
    public static boolean shouldDisplayOnboarding(Context c, SharedPreferencesRepository prefs)
    {
        return !prefs.getBoolean("is_onboarding_already_displayed");
    }

    public static void setOnboardingAsDisplayed(Context c, SharedPreferencesRepository prefs)
    {
        prefs.editBoolean("is_onboarding_already_displayed", true);
    }

}
