/*
 * Produces the LocationService for Dagger. It resolves an EventLogRepository and a
 * GeoLocationManager from their providers and passes both to ServiceModule.provideLocationService.
 * The providers are stored when the factory is created and only queried in get(), and the result
 * is checked for null before it is returned.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.location.LocationService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  public final ServiceModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public ServiceModule_ProvideLocationServiceFactory(ServiceModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public LocationService get() {
    // The event log is resolved first, then the geolocation manager, matching the module method's
    // parameters. Each get() call does both lookups and the module call again.
    return provideLocationService(module, eventLogRepositoryProvider.get(), geoLocationManagerProvider.get());
  }

  /**
   * Lets callers that already hold both dependencies build the service directly, with the same
   * null check.
   */
  public static LocationService provideLocationService(ServiceModule module,
      EventLogRepository eventLogRepository, GeoLocationManager geoLocationManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationService(eventLogRepository, geoLocationManager));
  }
}
