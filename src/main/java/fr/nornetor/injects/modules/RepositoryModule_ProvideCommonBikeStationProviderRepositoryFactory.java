/*
 * Supplies a BikeStationProviderRepository for dependency injection. The repository combines a
 * local and a remote data source, both resolved from providers only when get() runs. They are
 * handed to RepositoryModule.provideCommonBikeStationProviderRepository through the static helper,
 * which rejects a null result. The constructor performs no lookups, so building the factory never
 * forces either data source into existence.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.stations.repositories.BikeStationProviderRepository;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSource;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSource;

import javax.inject.Provider;

/**
 * Records Singleton scope with no qualifier. Since get() never caches, the single-instance
 * guarantee comes from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonBikeStationProviderRepositoryFactory implements Factory<BikeStationProviderRepository> {
  public final RepositoryModule module;

  /**
   * Provides the local data source, which is passed to the module as the first argument.
   */
  public final Provider<BikeStationProviderLocalDataSource> bikeStationProviderLocalDataSourceProvider;

  /**
   * Provides the remote data source, which is passed to the module as the second argument.
   */
  public final Provider<BikeStationProviderRemoteDataSource> bikeStationProviderRemoteDataSourceProvider;

  public RepositoryModule_ProvideCommonBikeStationProviderRepositoryFactory(
      RepositoryModule module,
      Provider<BikeStationProviderLocalDataSource> bikeStationProviderLocalDataSourceProvider,
      Provider<BikeStationProviderRemoteDataSource> bikeStationProviderRemoteDataSourceProvider) {
    this.module = module;
    this.bikeStationProviderLocalDataSourceProvider = bikeStationProviderLocalDataSourceProvider;
    this.bikeStationProviderRemoteDataSourceProvider = bikeStationProviderRemoteDataSourceProvider;
  }

  @Override
  public BikeStationProviderRepository get() {
    // Resolves the local source before the remote one. If the local provider throws, the remote
    // one is never queried and no repository is built.
    return provideCommonBikeStationProviderRepository(module, bikeStationProviderLocalDataSourceProvider.get(), bikeStationProviderRemoteDataSourceProvider.get());
  }

  public static BikeStationProviderRepository provideCommonBikeStationProviderRepository(
      RepositoryModule instance, BikeStationProviderLocalDataSource bikeStationProviderLocalDataSource,
      BikeStationProviderRemoteDataSource bikeStationProviderRemoteDataSource) {
    // Converts a null module result into a NullPointerException, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBikeStationProviderRepository(bikeStationProviderLocalDataSource, bikeStationProviderRemoteDataSource));
  }
}
