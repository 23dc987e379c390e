/*
 * Hilt entry point installed in the service component. Hilt's generated base class calls its
 * method with the service instance so that the @Inject fields get filled.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionStopNavigationIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionStopNavigationIntentService_GeneratedInjector {
  void injectNotificationActionStopNavigationIntentService(
      NotificationActionStopNavigationIntentService notificationActionStopNavigationIntentService);
}
