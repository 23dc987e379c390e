/*
 * Supplies the BikeStationRepository by drawing a local and a remote bike station data source from
 * their providers when get() runs. It passes them, local first, to
 * RepositoryModule.provideCommonBikeStationRepository.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource;

import javax.inject.Provider;

/**
 * The scope annotation is metadata only. This factory stores no instance, so repeated get() calls
 * each build through the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonBikeStationRepositoryFactory implements Factory<BikeStationRepository> {
  public final RepositoryModule module;

  public final Provider<BikeStationLocalDataSource> bikeStationLocalDataSourceProvider;

  public final Provider<BikeStationRemoteDataSource> bikeStationRemoteDataSourceProvider;

  public RepositoryModule_ProvideCommonBikeStationRepositoryFactory(RepositoryModule module,
      Provider<BikeStationLocalDataSource> bikeStationLocalDataSourceProvider,
      Provider<BikeStationRemoteDataSource> bikeStationRemoteDataSourceProvider) {
    this.module = module;
    this.bikeStationLocalDataSourceProvider = bikeStationLocalDataSourceProvider;
    this.bikeStationRemoteDataSourceProvider = bikeStationRemoteDataSourceProvider;
  }

  @Override
  public BikeStationRepository get() {
    // Both providers are resolved fresh on each call, with the local source first and the remote
    // second, in the order the module method expects them.
    return provideCommonBikeStationRepository(module, bikeStationLocalDataSourceProvider.get(), bikeStationRemoteDataSourceProvider.get());
  }

  public static BikeStationRepository provideCommonBikeStationRepository(RepositoryModule instance,
      BikeStationLocalDataSource bikeStationLocalDataSource,
      BikeStationRemoteDataSource bikeStationRemoteDataSource) {
    // The module's result is checked for null, and a null result raises a NullPointerException
    // here rather than later at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBikeStationRepository(bikeStationLocalDataSource, bikeStationRemoteDataSource));
  }
}
