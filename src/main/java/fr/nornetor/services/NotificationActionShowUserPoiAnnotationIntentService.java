/*
 * Dismisses the user POI annotation notification and brings the main activity forward. If the
 * annotation in the intent refers to a POI found in local storage, it posts that POI as selected
 * on the bus.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationActionShowUserPoiAnnotationIntentService extends Hilt_NotificationActionShowUserPoiAnnotationIntentService {
    @Inject protected AppBus bus;
    @Inject protected LocalPoiDataSource localPoiDataSource;

    public NotificationActionShowUserPoiAnnotationIntentService() {
        super("NotificationActionShowUserPoiAnnotationIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        Notifications.cancelUserPoiAnnotation(context);

        // Bring the main activity to front
        final Intent notificationIntent = new Intent(context, MainActivity_.class);
        // The same flag pair as the ride-step service: reuse a running main activity, and use
        // NEW_TASK since a service starts it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(notificationIntent);

        // Show POI from database
        final UserPoiAnnotation userPoiAnnotation = (UserPoiAnnotation)intent.getSerializableExtra("extra_user_poi_annotation");
        // The intent must carry the annotation extra, because isPoi is called on it without a null
        // check. Annotations that are not POIs end here with nothing posted.
        if (userPoiAnnotation.isPoi()) {
            final Poi poi = localPoiDataSource.get(userPoiAnnotation.getPoiId());
            // An id with no local record posts nothing, even though the activity has already been
            // brought forward.
            if (poi != null) {
                bus.post(new OnPoiSelectedEvent(poi));
            }
        }
    }
}
