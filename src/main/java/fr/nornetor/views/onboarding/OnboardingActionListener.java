/*
 * Callbacks that open login or registration with the chosen settings, or end onboarding.
 */
package fr.nornetor.views.onboarding;

public interface OnboardingActionListener {

    void launchLogin(OnboardingUserSettings settings);

    void launchRegister(OnboardingUserSettings settings);

    void onOnboardingEnd();

}
