/*
 * Handles a notification action by posting a ContinueNavigationUsingNextItineraryEvent on the app
 * bus, leaving the restart itself to whatever listens for that event.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryEvent;

/**
 * Re-lance une navigation automatiquement sur l'itinéraire suivant de la liste des itinéraires proposés.
 */

@AndroidEntryPoint
public class NotificationActionContinueNavigationUsingNextItineraryIntentService extends Hilt_NotificationActionContinueNavigationUsingNextItineraryIntentService {
    public NotificationActionContinueNavigationUsingNextItineraryIntentService() {
        super(NotificationActionContinueNavigationUsingNextItineraryIntentService.class.getName());
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        // The incoming intent is not read and the event carries no data. The bus field comes from
        // the generated base class.
        bus.post(new ContinueNavigationUsingNextItineraryEvent());
    }
}
