/*
 * Supplies a UserPlacesRepository by combining remote and local user place data sources with a
 * GeofenceService through RepositoryModule.provideUserPlacesRepository. get() resolves the three
 * providers in that order and delegates to the static helper, which calls the module and throws
 * NullPointerException on a null result. The providers are fixed at construction, and each get()
 * runs the module method again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository;
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSource;
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideUserPlacesRepositoryFactory implements Factory<UserPlacesRepository> {
  public final RepositoryModule module;

  public final Provider<UserPlacesRemoteDataSource> userPlacesRemoteDataSourceProvider;

  public final Provider<UserPlacesLocalDataSource> userPlacesLocalDataSourceProvider;

  // A service, not a data source, is passed in here; it is resolved from its provider on every
  // get(), after both data sources.
  public final Provider<GeofenceService> geofenceServiceProvider;

  public RepositoryModule_ProvideUserPlacesRepositoryFactory(RepositoryModule module,
      Provider<UserPlacesRemoteDataSource> userPlacesRemoteDataSourceProvider,
      Provider<UserPlacesLocalDataSource> userPlacesLocalDataSourceProvider,
      Provider<GeofenceService> geofenceServiceProvider) {
    this.module = module;
    this.userPlacesRemoteDataSourceProvider = userPlacesRemoteDataSourceProvider;
    this.userPlacesLocalDataSourceProvider = userPlacesLocalDataSourceProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
  }

  @Override
  public UserPlacesRepository get() {
    return provideUserPlacesRepository(module, userPlacesRemoteDataSourceProvider.get(), userPlacesLocalDataSourceProvider.get(), geofenceServiceProvider.get());
  }

  // Static so the repository can be built from dependencies already in hand; the parameters are
  // passed to the module method positionally, as remote, local and then geofence service.
  public static UserPlacesRepository provideUserPlacesRepository(RepositoryModule instance,
      UserPlacesRemoteDataSource userPlacesRemoteDataSource,
      UserPlacesLocalDataSource userPlacesLocalDataSource, GeofenceService geofenceService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlacesRepository(userPlacesRemoteDataSource, userPlacesLocalDataSource, geofenceService));
  }
}
