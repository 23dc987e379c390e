/*
 * Hilt entry point in the service component declaring the method the component implements to
 * inject the fields of the show-record-fragment notification service.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionShowRecordFragmentIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionShowRecordFragmentIntentService_GeneratedInjector {
  void injectNotificationActionShowRecordFragmentIntentService(
      NotificationActionShowRecordFragmentIntentService notificationActionShowRecordFragmentIntentService);
}
