/*
 * Handles the resume action from a notification: it records a user trace entry, then posts a
 * ResumeNavigationEvent on the app bus.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationActionResumeNavigationIntentService extends Hilt_NotificationActionResumeNavigationIntentService {
    /**
     * Set by its members injector after the inherited bus. It must not be private, because the
     * injector writes it directly.
     */
    @Inject protected UserTraceLogger userTraceLogger;

    public NotificationActionResumeNavigationIntentService() {
        super("NotificationActionResumeNavigationIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        // Log user
        userTraceLogger.addActivityTransitionInfo("[Navigation] Resume manually from notification");

        // Repost resume navigation request
        bus.post(new ResumeNavigationEvent());
    }
}
