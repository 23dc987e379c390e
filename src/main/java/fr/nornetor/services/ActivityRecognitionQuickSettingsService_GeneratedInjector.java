/*
 * Declares the method the service-scoped component implements to fill the tile service's fields.
 * The Hilt parent class casts its generated component to this interface and calls the method from
 * inject().
 */
package fr.nornetor.services;

import android.annotation.TargetApi;
import android.os.Build;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@TargetApi(Build.VERSION_CODES.N)
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ActivityRecognitionQuickSettingsService.class
)
@GeneratedEntryPoint
public interface ActivityRecognitionQuickSettingsService_GeneratedInjector {
  void injectActivityRecognitionQuickSettingsService(
      ActivityRecognitionQuickSettingsService activityRecognitionQuickSettingsService);
}
