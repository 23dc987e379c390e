/*
 * Supplies a RideLocalDataSource straight from the module with no dependencies. get() just calls
 * the module's no-argument provide method and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource;

/**
 * The empty qualifier list matches the lack of any injected inputs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideRideLocalDataSourceFactory implements Factory<RideLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideRideLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public RideLocalDataSource get() {
    return provideRideLocalDataSource(module);
  }

  public static RideLocalDataSource provideRideLocalDataSource(WebServicesModule instance) {
    // A null return triggers NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRideLocalDataSource());
  }
}
