/*
 * Supplies the BikeStationLocalDataSource by calling
 * WebServicesModule.provideBikeStationLocalDataSource with no other dependencies, rejecting a null
 * result. The recorded singleton scope is metadata only; each get() reaches the module again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBikeStationLocalDataSourceFactory implements Factory<BikeStationLocalDataSource> {
  public final WebServicesModule module;

  // The module is the only state the factory holds.
  public WebServicesModule_ProvideBikeStationLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public BikeStationLocalDataSource get() {
    return provideBikeStationLocalDataSource(module);
  }

  public static BikeStationLocalDataSource provideBikeStationLocalDataSource(
      WebServicesModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationLocalDataSource());
  }
}
