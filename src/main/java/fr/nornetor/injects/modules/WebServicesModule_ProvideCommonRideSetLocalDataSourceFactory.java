/*
 * Supplies the RideSetLocalDataSource by calling
 * WebServicesModule.provideCommonRideSetLocalDataSource with no other dependencies. The singleton
 * scope is recorded as metadata; the factory itself calls the module on every get().
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideCommonRideSetLocalDataSourceFactory implements Factory<RideSetLocalDataSource> {
  public final WebServicesModule module;

  // Holds only the module, with nothing resolved ahead of time.
  public WebServicesModule_ProvideCommonRideSetLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public RideSetLocalDataSource get() {
    return provideCommonRideSetLocalDataSource(module);
  }

  public static RideSetLocalDataSource provideCommonRideSetLocalDataSource(
      WebServicesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonRideSetLocalDataSource());
  }
}
