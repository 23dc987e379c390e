/*
 * Attaches the geofence receiver's nested entry point to the singleton component, so that
 * component must provide all five getters from its bindings. They pair a generic service and a
 * native service for activity recognition and for geofencing, plus the trace-recording service.
 * The methods hold no state and only re-declare the parent interface's getters.
 */
package fr.nornetor.receivers;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

/**
 * Classe générée par Hilt pour exposer, à la classe GeofenceReceiver, les dépendances Hilt de son Singleton Component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = GeofenceReceiver.class)
public interface HiltWrapper_GeofenceReceiver_GeofenceReceiverEntryPoint extends GeofenceReceiver.GeofenceReceiverEntryPoint {
  /**
   * Served from the singleton component's binding for this service.
   */
  @Override
  ActivityRecognitionService getActivityRecognitionService();

  /**
   * The trace-recording service also comes from the singleton component.
   */
  @Override
  UserTraceRecordingService getUserTraceRecordingService();

  /**
   * Provided by the singleton component's binding for this service type.
   */
  @Override
  GeofenceService getGeofenceService();

  /**
   * The native counterpart of the activity recognition getter above.
   */
  @Override
  AndroidNativeActivityRecognitionService getAndroidNativeActivityRecognitionService();

  /**
   * The native counterpart of the geofence getter above.
   */
  @Override
  AndroidNativeGeoFenceService getAndroidNativeGeofenceService();
}
