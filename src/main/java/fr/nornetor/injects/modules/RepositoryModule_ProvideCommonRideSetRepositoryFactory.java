/*
 * Supplies the RideSetRepository by resolving a remote and a local ride set data source when get()
 * runs. It passes them to RepositoryModule.provideCommonRideSetRepository. Unlike the parking,
 * station and POI factories, the remote source comes first throughout.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.rides.repositories.RideSetRepository;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource;

import javax.inject.Provider;

/**
 * The scope is only metadata, and each get() builds through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonRideSetRepositoryFactory implements Factory<RideSetRepository> {
  public final RepositoryModule module;

  public final Provider<RideSetRemoteDataSource> rideSetRemoteDataSourceProvider;

  public final Provider<RideSetLocalDataSource> rideSetLocalDataSourceProvider;

  public RepositoryModule_ProvideCommonRideSetRepositoryFactory(RepositoryModule module,
      Provider<RideSetRemoteDataSource> rideSetRemoteDataSourceProvider,
      Provider<RideSetLocalDataSource> rideSetLocalDataSourceProvider) {
    this.module = module;
    this.rideSetRemoteDataSourceProvider = rideSetRemoteDataSourceProvider;
    this.rideSetLocalDataSourceProvider = rideSetLocalDataSourceProvider;
  }

  @Override
  public RideSetRepository get() {
    // The remote source is requested before the local one, which mirrors the argument order of
    // provideCommonRideSetRepository.
    return provideCommonRideSetRepository(module, rideSetRemoteDataSourceProvider.get(), rideSetLocalDataSourceProvider.get());
  }

  public static RideSetRepository provideCommonRideSetRepository(RepositoryModule instance,
      RideSetRemoteDataSource rideSetRemoteDataSource,
      RideSetLocalDataSource rideSetLocalDataSource) {
    // A null return from the module method is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonRideSetRepository(rideSetRemoteDataSource, rideSetLocalDataSource));
  }
}
