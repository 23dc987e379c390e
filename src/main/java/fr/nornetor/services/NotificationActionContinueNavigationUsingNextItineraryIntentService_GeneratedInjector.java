/*
 * Hilt entry point installed in the service component. The component implements this method to
 * fill the injected fields of the continue-on-next-itinerary notification service before it
 * handles intents.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionContinueNavigationUsingNextItineraryIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionContinueNavigationUsingNextItineraryIntentService_GeneratedInjector {
  void injectNotificationActionContinueNavigationUsingNextItineraryIntentService(
      NotificationActionContinueNavigationUsingNextItineraryIntentService notificationActionContinueNavigationUsingNextItineraryIntentService);
}
