/*
 * Supplies a UserBikeStationsRepository from three inputs: remote and local user bike station data
 * sources and a BikeStationRepository, combined by
 * RepositoryModule.provideUserBikeStationsRepository. The constructor only stores the module and
 * providers, and nothing is resolved until get() is called. get() then pulls one instance from
 * each provider and hands them to the static helper. The helper forwards them in the same order to
 * the module and throws NullPointerException if the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository;
import fr.telronex.nornetor.data.userBikeStation.repositories.UserBikeStationsRepository;
import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSource;
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSource;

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
public final class RepositoryModule_ProvideUserBikeStationsRepositoryFactory implements Factory<UserBikeStationsRepository> {
  public final RepositoryModule module;

  public final Provider<UserBikeStationsRemoteDataSource> userBikeStationsRemoteDataSourceProvider;

  public final Provider<UserBikeStationsLocalDataSource> userBikeStationsLocalDataSourceProvider;

  // A whole repository, not a data source, is injected here; its provider is called on every
  // get(), so building this repository requires a BikeStationRepository to be obtainable first.
  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  public RepositoryModule_ProvideUserBikeStationsRepositoryFactory(RepositoryModule module,
      Provider<UserBikeStationsRemoteDataSource> userBikeStationsRemoteDataSourceProvider,
      Provider<UserBikeStationsLocalDataSource> userBikeStationsLocalDataSourceProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider) {
    this.module = module;
    this.userBikeStationsRemoteDataSourceProvider = userBikeStationsRemoteDataSourceProvider;
    this.userBikeStationsLocalDataSourceProvider = userBikeStationsLocalDataSourceProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
  }

  @Override
  public UserBikeStationsRepository get() {
    // Dependencies are resolved in argument order: remote, then local, then bike stations. Each
    // get() builds a new UserBikeStationsRepository because nothing is cached in this class.
    return provideUserBikeStationsRepository(module, userBikeStationsRemoteDataSourceProvider.get(), userBikeStationsLocalDataSourceProvider.get(), bikeStationRepositoryProvider.get());
  }

  public static UserBikeStationsRepository provideUserBikeStationsRepository(
      RepositoryModule instance,
      UserBikeStationsRemoteDataSource userBikeStationsRemoteDataSource,
      UserBikeStationsLocalDataSource userBikeStationsLocalDataSource,
      BikeStationRepository bikeStationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationsRepository(userBikeStationsRemoteDataSource, userBikeStationsLocalDataSource, bikeStationRepository));
  }
}
