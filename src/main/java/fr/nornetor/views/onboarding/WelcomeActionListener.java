package fr.nornetor.views.onboarding;

public interface WelcomeActionListener {

    /**
     * Called by the last welcome page when the user is done.
     */
    void onWelcomeEnd();

    /**
     * Both move the welcome pager on; the second one asks for the notification permission first.
     */
    void onSkipPressed();

    void onEnableNotification();

}
