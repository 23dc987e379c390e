/*
 * Hilt entry point in the service component whose single method the component implements to inject
 * the fields of the continue-on-next-section notification service, including the bus it posts to.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionContinueNavigationUsingNextSectionIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionContinueNavigationUsingNextSectionIntentService_GeneratedInjector {
  void injectNotificationActionContinueNavigationUsingNextSectionIntentService(
      NotificationActionContinueNavigationUsingNextSectionIntentService notificationActionContinueNavigationUsingNextSectionIntentService);
}
