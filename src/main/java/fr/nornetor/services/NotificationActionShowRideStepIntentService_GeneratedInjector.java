/*
 * Hilt entry point in the service component declaring the injection method for the show-ride-step
 * notification service, which sets both of its bus fields.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionShowRideStepIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionShowRideStepIntentService_GeneratedInjector {
  void injectNotificationActionShowRideStepIntentService(
      NotificationActionShowRideStepIntentService notificationActionShowRideStepIntentService);
}
