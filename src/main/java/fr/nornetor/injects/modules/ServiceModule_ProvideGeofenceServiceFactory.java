/*
 * Produces the GeofenceService for Dagger. get() takes seven dependencies from their providers and
 * lets ServiceModule.provideGeofenceService assemble them. The dependencies are the
 * AndroidNativeGeoFenceService, geofence and last-location repositories, permission and user-place
 * access, an event log and an exception handler. Creating the factory only records the providers,
 * so no dependency is created until the first get(). The result is checked for null before it
 * leaves the factory. Nothing is cached here, so any singleton behaviour must come from whatever
 * wraps this factory.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository;
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository;
import fr.telronex.nornetor.permissions.PermissionService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideGeofenceServiceFactory implements Factory<GeofenceService> {
  /**
   * Owner of the provide method. The same module instance serves every get() call.
   */
  public final ServiceModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<GeofenceRepository> geofenceRepositoryProvider;

  public final Provider<AndroidNativeGeoFenceService> androidNativeGeoFenceServiceProvider;

  public final Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider;

  public final Provider<PermissionService> permissionServiceProvider;

  public final Provider<NativeUserPlaceRepository> nativeUserPlaceRepositoryProvider;

  /**
   * The last provider, matching the last parameter of provideGeofenceService.
   */
  public final Provider<CommonExceptionHandler> commonExceptionHandlerProvider;

  /**
   * The parameter order mirrors the module method's arguments, and get() resolves the providers in
   * that same order.
   */
  public ServiceModule_ProvideGeofenceServiceFactory(ServiceModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<AndroidNativeGeoFenceService> androidNativeGeoFenceServiceProvider,
      Provider<LastKnownLocationRepository> lastKnownLocationRepositoryProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<NativeUserPlaceRepository> nativeUserPlaceRepositoryProvider,
      Provider<CommonExceptionHandler> commonExceptionHandlerProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.androidNativeGeoFenceServiceProvider = androidNativeGeoFenceServiceProvider;
    this.lastKnownLocationRepositoryProvider = lastKnownLocationRepositoryProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.nativeUserPlaceRepositoryProvider = nativeUserPlaceRepositoryProvider;
    this.commonExceptionHandlerProvider = commonExceptionHandlerProvider;
  }

  @Override
  public GeofenceService get() {
    // Each provider's get() runs once per call, in declaration order. An exception from any of
    // them stops the call before the module method is invoked.
    return provideGeofenceService(module, eventLogRepositoryProvider.get(), geofenceRepositoryProvider.get(), androidNativeGeoFenceServiceProvider.get(), lastKnownLocationRepositoryProvider.get(), permissionServiceProvider.get(), nativeUserPlaceRepositoryProvider.get(), commonExceptionHandlerProvider.get());
  }

  /**
   * Can be used without a factory instance when the caller already has all seven dependencies.
   * Throws NullPointerException if provideGeofenceService returns null, so a null GeofenceService
   * never reaches an injection site.
   */
  public static GeofenceService provideGeofenceService(ServiceModule module,
      EventLogRepository eventLogRepository, GeofenceRepository geofenceRepository,
      AndroidNativeGeoFenceService androidNativeGeoFenceService,
      LastKnownLocationRepository lastKnownLocationRepository,
      PermissionService permissionService, NativeUserPlaceRepository nativeUserPlaceRepository,
      CommonExceptionHandler commonExceptionHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideGeofenceService(eventLogRepository, geofenceRepository, androidNativeGeoFenceService, lastKnownLocationRepository, permissionService, nativeUserPlaceRepository, commonExceptionHandler));
  }
}
