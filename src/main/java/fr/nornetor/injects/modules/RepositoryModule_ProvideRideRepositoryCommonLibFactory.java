/*
 * Builds the RideRepository binding from three inputs: a remote ride source, a local ride source
 * and a saved-itinerary remote source. Each is fetched from its provider and passed to the
 * module's common-lib ride method. Its qualifier metadata is empty, so no input is qualified.
 * Unlike the other ride factory here, it returns a RideRepository rather than a local data source.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.rides.repositories.RideRepository;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource;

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
public final class RepositoryModule_ProvideRideRepositoryCommonLibFactory implements Factory<RideRepository> {
  public final RepositoryModule module;

  public final Provider<RideRemoteDataSource> rideRemoteDataSourceProvider;

  public final Provider<RideLocalDataSource> rideLocalDataSourceProvider;

  // Resolved last in get(); if an earlier provider throws, this one is never asked.
  public final Provider<SavedItineraryRemoteDataSource> savedItineraryRemoteDataSourceProvider;

  public RepositoryModule_ProvideRideRepositoryCommonLibFactory(RepositoryModule module,
      Provider<RideRemoteDataSource> rideRemoteDataSourceProvider,
      Provider<RideLocalDataSource> rideLocalDataSourceProvider,
      Provider<SavedItineraryRemoteDataSource> savedItineraryRemoteDataSourceProvider) {
    this.module = module;
    this.rideRemoteDataSourceProvider = rideRemoteDataSourceProvider;
    this.rideLocalDataSourceProvider = rideLocalDataSourceProvider;
    this.savedItineraryRemoteDataSourceProvider = savedItineraryRemoteDataSourceProvider;
  }

  @Override
  public RideRepository get() {
    // Each call resolves all three providers and invokes the module again, since no result is
    // kept.
    return provideRideRepositoryCommonLib(module, rideRemoteDataSourceProvider.get(), rideLocalDataSourceProvider.get(), savedItineraryRemoteDataSourceProvider.get());
  }

  public static RideRepository provideRideRepositoryCommonLib(RepositoryModule instance,
      RideRemoteDataSource rideRemoteDataSource, RideLocalDataSource rideLocalDataSource,
      SavedItineraryRemoteDataSource savedItineraryRemoteDataSource) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRideRepositoryCommonLib(rideRemoteDataSource, rideLocalDataSource, savedItineraryRemoteDataSource));
  }
}
