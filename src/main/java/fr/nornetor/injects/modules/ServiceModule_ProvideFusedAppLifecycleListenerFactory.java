/*
 * Builds the FusedAppLifecycleListener for Dagger by taking seven collaborators from their
 * providers and passing them to ServiceModule.provideFusedAppLifecycleListener. The constructor
 * only stores the module and the providers. Nothing is resolved until get() runs, so no dependency
 * is touched when the factory is created. Some inputs (UserTraceRecordingService, GeofenceService,
 * LocationService) are the same types that other factories in this package produce, so this
 * listener depends on those bindings. No instance is kept here, and each get() call invokes the
 * module method again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.FusedAppLifecycleListener;
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService;
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.LocationService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideFusedAppLifecycleListenerFactory implements Factory<FusedAppLifecycleListener> {
  /**
   * This module's provide method does the actual construction. The same final instance serves
   * every get() call.
   */
  public final ServiceModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<UserTracePerformanceTrackerService> userTracePerformanceTrackerServiceProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public final Provider<GeofenceService> geofenceServiceProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider;

  /**
   * Stores providers, not instances, so each collaborator is looked up only when get() is called,
   * and again on every call.
   */
  public ServiceModule_ProvideFusedAppLifecycleListenerFactory(ServiceModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<UserTracePerformanceTrackerService> userTracePerformanceTrackerServiceProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<GeofenceService> geofenceServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.userTracePerformanceTrackerServiceProvider = userTracePerformanceTrackerServiceProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.lastKnownLocationRepositoryProvider = lastKnownLocationRepositoryProvider;
  }

  @Override
  public FusedAppLifecycleListener get() {
    // Arguments are resolved left to right, in the module method's parameter order. If any
    // provider throws, the later ones are never asked and no listener is built.
    return provideFusedAppLifecycleListener(module, eventLogRepositoryProvider.get(), userTraceRecordingServiceProvider.get(), userTracePerformanceTrackerServiceProvider.get(), activityRecognitionServiceProvider.get(), geofenceServiceProvider.get(), locationServiceProvider.get(), lastKnownLocationRepositoryProvider.get());
  }

  /**
   * This static entry point skips the providers, for callers that already hold all seven
   * instances. If the module method returns null, checkNotNullFromProvides throws
   * NullPointerException instead of returning it.
   */
  public static FusedAppLifecycleListener provideFusedAppLifecycleListener(ServiceModule module,
      EventLogRepository eventLogRepository, UserTraceRecordingService userTraceRecordingService,
      UserTracePerformanceTrackerService userTracePerformanceTrackerService,
      ActivityRecognitionService activityRecognitionService, GeofenceService geofenceService,
      LocationService locationService,
      LastKnownLocationRepository lastKnownLocationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideFusedAppLifecycleListener(eventLogRepository, userTraceRecordingService, userTracePerformanceTrackerService, activityRecognitionService, geofenceService, locationService, lastKnownLocationRepository));
  }
}
