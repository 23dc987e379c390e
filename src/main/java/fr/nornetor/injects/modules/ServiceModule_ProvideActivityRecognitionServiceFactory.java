/*
 * Assembles an ActivityRecognitionService from seven collaborators, passed to the module in this
 * order: the native recognition service, the event log repository, location, trace recording,
 * geofencing, last known location and permissions. get() reads every provider once, in that order,
 * and forwards the values to the static method. The static method calls ServiceModule and rejects
 * a null result. The factory holds only providers, so each get() yields a fresh call into the
 * module.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.permissions.PermissionService;

import javax.inject.Provider;

/**
 * No qualifier is recorded, so none of the seven dependencies is requested through a qualified
 * binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideActivityRecognitionServiceFactory implements Factory<ActivityRecognitionService> {
  public final ServiceModule module;

  /**
   * The providers are stored, not their values, so a dependency is resolved only when get() runs.
   * Building this factory therefore creates none of its collaborators.
   */
  public final Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<GeofenceService> geofenceServiceProvider;

  public final Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider;

  public final Provider<PermissionService> permissionServiceProvider;

  public ServiceModule_ProvideActivityRecognitionServiceFactory(ServiceModule module,
      Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<GeofenceService> geofenceServiceProvider,
      Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider,
      Provider<PermissionService> permissionServiceProvider) {
    this.module = module;
    this.androidNativeActivityRecognitionServiceProvider = androidNativeActivityRecognitionServiceProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
    this.lastKnownLocationRepositoryProvider = lastKnownLocationRepositoryProvider;
    this.permissionServiceProvider = permissionServiceProvider;
  }

  @Override
  public ActivityRecognitionService get() {
    // Arguments are evaluated left to right. If, for example, the geofence provider throws, the
    // first four dependencies have already been obtained and the last two are never requested.
    return provideActivityRecognitionService(module, androidNativeActivityRecognitionServiceProvider.get(), eventLogRepositoryProvider.get(), locationServiceProvider.get(), userTraceRecordingServiceProvider.get(), geofenceServiceProvider.get(), lastKnownLocationRepositoryProvider.get(), permissionServiceProvider.get());
  }

  /**
   * The parameter order must match the module method's signature. Swapping two arguments of
   * distinct types would not compile, so a mismatch cannot pass silently.
   */
  public static ActivityRecognitionService provideActivityRecognitionService(ServiceModule instance,
      AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService,
      EventLogRepository eventLogRepository, LocationService locationService,
      UserTraceRecordingService userTraceRecordingService, GeofenceService geofenceService,
      LastKnownLocationRepository lastKnownLocationRepository,
      PermissionService permissionService) {
    // A null returned by the module surfaces as NullPointerException here, before any caller of
    // get() sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityRecognitionService(androidNativeActivityRecognitionService, eventLogRepository, locationService, userTraceRecordingService, geofenceService, lastKnownLocationRepository, permissionService));
  }
}
