/*
 * Handles a notification action by posting a ContinueNavigationUsingNextSectionEvent on the app
 * bus. The intent's contents are never read.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionEvent;

/**
 * Re-lance une navigation automatiquement sur la section suivante de l'itinéraire.
 */

@AndroidEntryPoint
public class NotificationActionContinueNavigationUsingNextSectionIntentService extends Hilt_NotificationActionContinueNavigationUsingNextSectionIntentService {
    public NotificationActionContinueNavigationUsingNextSectionIntentService() {
        // A fixed name string is passed to the base constructor here, whereas the next-itinerary
        // service passes its class name.
        super("NotificationActionNavigationUsingNextSectionIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        bus.post(new ContinueNavigationUsingNextSectionEvent());
    }
}
