/*
 * Hilt entry point in the service component declaring the method the component implements to
 * inject the bus and local POI data source of the user POI annotation notification service.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationActionShowUserPoiAnnotationIntentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationActionShowUserPoiAnnotationIntentService_GeneratedInjector {
  void injectNotificationActionShowUserPoiAnnotationIntentService(
      NotificationActionShowUserPoiAnnotationIntentService notificationActionShowUserPoiAnnotationIntentService);
}
