/*
 * Dismisses the ride step notification, brings the main activity forward, then posts the ride step
 * carried by the intent as selected on the bus.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.map.events.OnRideStepSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationActionShowRideStepIntentService extends Hilt_NotificationActionShowRideStepIntentService {
    @Inject protected AppBus bus;

    public NotificationActionShowRideStepIntentService() {
        super("NotificationActionShowRideStepIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        Notifications.cancelRideStep(context);

        final Intent notificationIntent = new Intent(context, MainActivity_.class);
        // REORDER_TO_FRONT reuses a running main activity instead of stacking a new one. NEW_TASK
        // is needed because the start comes from a service context.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(notificationIntent);

        // If the extra is missing, the event carries null. An extra of another type throws
        // ClassCastException here.
        final RideStep rideStep = (RideStep)intent.getSerializableExtra("extra_ride_step");
        bus.post(new OnRideStepSelectedEvent(rideStep));
    }
}
