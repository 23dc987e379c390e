/*
 * Hilt entry point in the service component that declares the injection method for the
 * resume-navigation notification service, through which its bus and user trace logger are set.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionResumeNavigationIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionResumeNavigationIntentService_GeneratedInjector {
  void injectNotificationActionResumeNavigationIntentService(
      NotificationActionResumeNavigationIntentService notificationActionResumeNavigationIntentService);
}
