/*
 * Assembles the UserTraceRecordingService, which has the widest set of dependencies among these
 * factories. It takes fourteen collaborators: event log, trace and current-session repositories,
 * settings and developer tools, location, accelerometer and geofences, device info, permissions,
 * analytics, performance tracking, a feedback manager and an exception handler. get() takes each
 * one from its provider and passes them in a fixed order to
 * ServiceModule.provideUserTraceRecordingService, then rejects a null result. LocationService,
 * PermissionService, GeofenceService and NativeUserDeviceInfoService are the same types that other
 * factories in this package produce. The factory stores only providers and keeps no built instance
 * between calls.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.BaseUserTraceRecordingFeedBackManager;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.AccelerometerSensorService;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.permissions.PermissionService;

import javax.inject.Provider;

/**
 * Records the Singleton scope for the component. This class itself creates a new service on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideUserTraceRecordingServiceFactory implements Factory<UserTraceRecordingService> {
  /**
   * The module that actually constructs the service. It is final and shared by every get() call.
   */
  public final ServiceModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider;

  /**
   * Typed as BaseUserTraceRecordingFeedBackManager, so the concrete object is whatever the
   * component binds to that type.
   */
  public final Provider<BaseUserTraceRecordingFeedBackManager> baseUserTraceRecordingFeedBackManagerProvider;

  /**
   * Named userDeviceInfoServiceProvider but typed NativeUserDeviceInfoService. It supplies the
   * module method's fifth dependency argument.
   */
  public final Provider<NativeUserDeviceInfoService> userDeviceInfoServiceProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<AccelerometerSensorService> accelerometerSensorServiceProvider;

  public final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public final Provider<DeveloperToolsRepository> developerToolsRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<UserTracePerformanceTrackerService> userTracePerformanceTrackerServiceProvider;

  public final Provider<PermissionService> permissionServiceProvider;

  public final Provider<CommonExceptionHandler> commonExceptionHandlerProvider;

  /**
   * The last dependency, a GeofenceService. The lifecycle listener factory in this package also
   * takes this type.
   */
  public final Provider<GeofenceService> geofenceServiceProvider;

  /**
   * Stores each of the fourteen providers without calling it, so no dependency is built until
   * get() runs.
   */
  public ServiceModule_ProvideUserTraceRecordingServiceFactory(ServiceModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider,
      Provider<BaseUserTraceRecordingFeedBackManager> baseUserTraceRecordingFeedBackManagerProvider,
      Provider<NativeUserDeviceInfoService> userDeviceInfoServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AccelerometerSensorService> accelerometerSensorServiceProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<DeveloperToolsRepository> developerToolsRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserTracePerformanceTrackerService> userTracePerformanceTrackerServiceProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<CommonExceptionHandler> commonExceptionHandlerProvider,
      Provider<GeofenceService> geofenceServiceProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.currentSessionDataRepositoryProvider = currentSessionDataRepositoryProvider;
    this.baseUserTraceRecordingFeedBackManagerProvider = baseUserTraceRecordingFeedBackManagerProvider;
    this.userDeviceInfoServiceProvider = userDeviceInfoServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.accelerometerSensorServiceProvider = accelerometerSensorServiceProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.developerToolsRepositoryProvider = developerToolsRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userTracePerformanceTrackerServiceProvider = userTracePerformanceTrackerServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.commonExceptionHandlerProvider = commonExceptionHandlerProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
  }

  @Override
  public UserTraceRecordingService get() {
    // All fourteen providers are resolved in parameter order before the module is called. If one
    // throws, the rest are skipped and nothing is built. Whether the GeofenceService or
    // LocationService received here is shared with other consumers depends on how those bindings
    // are scoped, not on this class.
    return provideUserTraceRecordingService(module, eventLogRepositoryProvider.get(), userTraceRepositoryProvider.get(), currentSessionDataRepositoryProvider.get(), baseUserTraceRecordingFeedBackManagerProvider.get(), userDeviceInfoServiceProvider.get(), locationServiceProvider.get(), accelerometerSensorServiceProvider.get(), userSettingsRepositoryProvider.get(), developerToolsRepositoryProvider.get(), analyticsTrackerProvider.get(), userTracePerformanceTrackerServiceProvider.get(), permissionServiceProvider.get(), commonExceptionHandlerProvider.get(), geofenceServiceProvider.get());
  }

  /**
   * This static path is for callers that already hold all fourteen dependencies. They reach the
   * module method unchanged and in the same order.
   */
  public static UserTraceRecordingService provideUserTraceRecordingService(ServiceModule module,
      EventLogRepository eventLogRepository, UserTraceRepository userTraceRepository,
      CurrentSessionDataRepository currentSessionDataRepository,
      BaseUserTraceRecordingFeedBackManager baseUserTraceRecordingFeedBackManager,
      NativeUserDeviceInfoService userDeviceInfoService, LocationService locationService,
      AccelerometerSensorService accelerometerSensorService,
      UserSettingsRepository userSettingsRepository,
      DeveloperToolsRepository developerToolsRepository, AnalyticsTracker analyticsTracker,
      UserTracePerformanceTrackerService userTracePerformanceTrackerService,
      PermissionService permissionService, CommonExceptionHandler commonExceptionHandler,
      GeofenceService geofenceService) {
    // checkNotNullFromProvides throws NullPointerException if provideUserTraceRecordingService
    // returns null. The failure therefore shows up at this binding, not later where the service is
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideUserTraceRecordingService(eventLogRepository, userTraceRepository, currentSessionDataRepository, baseUserTraceRecordingFeedBackManager, userDeviceInfoService, locationService, accelerometerSensorService, userSettingsRepository, developerToolsRepository, analyticsTracker, userTracePerformanceTrackerService, permissionService, commonExceptionHandler, geofenceService));
  }
}
