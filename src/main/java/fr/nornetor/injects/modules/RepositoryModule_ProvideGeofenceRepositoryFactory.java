/*
 * Supplies a GeofenceRepository from an EventLogRepository and a GeofenceLocalDataSource by
 * delegating to RepositoryModule.provideGeofenceRepository. get() resolves the event log
 * repository first, then the local data source, and calls the static method. Nothing is cached, so
 * each call builds through the module again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideGeofenceRepositoryFactory implements Factory<GeofenceRepository> {
  public final RepositoryModule module;

  // Resolved on each get() call before the geofence data source, matching the module method's
  // first parameter.
  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<GeofenceLocalDataSource> geofenceLocalDataSourceProvider;

  public RepositoryModule_ProvideGeofenceRepositoryFactory(RepositoryModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<GeofenceLocalDataSource> geofenceLocalDataSourceProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.geofenceLocalDataSourceProvider = geofenceLocalDataSourceProvider;
  }

  @Override
  public GeofenceRepository get() {
    return provideGeofenceRepository(module, eventLogRepositoryProvider.get(), geofenceLocalDataSourceProvider.get());
  }

  public static GeofenceRepository provideGeofenceRepository(RepositoryModule instance,
      EventLogRepository eventLogRepository, GeofenceLocalDataSource locationLocalDataSource) {
    // The parameter named locationLocalDataSource receives the GeofenceLocalDataSource taken from
    // geofenceLocalDataSourceProvider. A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofenceRepository(eventLogRepository, locationLocalDataSource));
  }
}
