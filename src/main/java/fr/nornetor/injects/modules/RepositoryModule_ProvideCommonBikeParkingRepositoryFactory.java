/*
 * Supplies the BikeParkingRepository by taking a local and a remote bike parking data source from
 * their providers and passing both to RepositoryModule.provideCommonBikeParkingRepository. Nothing
 * is resolved until get() is called.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.parkings.repositories.BikeParkingRepository;
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource;
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. get() keeps no cached result and calls the module on
 * every invocation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonBikeParkingRepositoryFactory implements Factory<BikeParkingRepository> {
  public final RepositoryModule module;

  public final Provider<BikeParkingLocalDataSource> bikeParkingLocalDataSourceProvider;

  public final Provider<BikeParkingRemoteDataSource> bikeParkingRemoteDataSourceProvider;

  public RepositoryModule_ProvideCommonBikeParkingRepositoryFactory(RepositoryModule module,
      Provider<BikeParkingLocalDataSource> bikeParkingLocalDataSourceProvider,
      Provider<BikeParkingRemoteDataSource> bikeParkingRemoteDataSourceProvider) {
    this.module = module;
    this.bikeParkingLocalDataSourceProvider = bikeParkingLocalDataSourceProvider;
    this.bikeParkingRemoteDataSourceProvider = bikeParkingRemoteDataSourceProvider;
  }

  @Override
  public BikeParkingRepository get() {
    // The local source is requested before the remote one. If either provider throws, the call
    // stops before the module method runs.
    return provideCommonBikeParkingRepository(module, bikeParkingLocalDataSourceProvider.get(), bikeParkingRemoteDataSourceProvider.get());
  }

  public static BikeParkingRepository provideCommonBikeParkingRepository(RepositoryModule instance,
      BikeParkingLocalDataSource bikeParkingLocalDataSource,
      BikeParkingRemoteDataSource bikeParkingRemoteDataSource) {
    // The static form lets a caller that already holds both sources skip the providers. A null
    // repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBikeParkingRepository(bikeParkingLocalDataSource, bikeParkingRemoteDataSource));
  }
}
