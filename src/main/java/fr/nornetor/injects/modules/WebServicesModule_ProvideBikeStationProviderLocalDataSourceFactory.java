/*
 * Supplies a BikeStationProviderLocalDataSource from
 * WebServicesModule.provideBikeStationProviderLocalDataSource, which takes no dependencies, so
 * only the module is stored. get() calls the static helper, which runs the module method and
 * throws NullPointerException if it returns null. A new data source is built on each call.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBikeStationProviderLocalDataSourceFactory implements Factory<BikeStationProviderLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideBikeStationProviderLocalDataSourceFactory(
      WebServicesModule module) {
    // A null module is not rejected here; it fails with NullPointerException only once get() calls
    // the module method.
    this.module = module;
  }

  @Override
  public BikeStationProviderLocalDataSource get() {
    return provideBikeStationProviderLocalDataSource(module);
  }

  public static BikeStationProviderLocalDataSource provideBikeStationProviderLocalDataSource(
      WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationProviderLocalDataSource());
  }
}
