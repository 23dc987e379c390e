/*
 * Supplies the BikeParkingLocalDataSource by calling
 * WebServicesModule.provideBikeParkingLocalDataSource with no other dependencies, rejecting a null
 * result. Singleton scope is recorded as metadata, but get() calls the module again on each use.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBikeParkingLocalDataSourceFactory implements Factory<BikeParkingLocalDataSource> {
  public final WebServicesModule module;

  // The module is the only state; it is used on every get() call.
  public WebServicesModule_ProvideBikeParkingLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public BikeParkingLocalDataSource get() {
    return provideBikeParkingLocalDataSource(module);
  }

  public static BikeParkingLocalDataSource provideBikeParkingLocalDataSource(
      WebServicesModule instance) {
    // Throws NullPointerException if the module returns null for this non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeParkingLocalDataSource());
  }
}
