/*
 * Supplies a PoiLocalDataSource from the module's providePoiLocalDataSource, which takes no
 * arguments, so the factory holds only the module. get() defers to the static helper, which calls
 * the module and throws if it returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvidePoiLocalDataSourceFactory implements Factory<PoiLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvidePoiLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public PoiLocalDataSource get() {
    // Every call reaches the module; sharing one instance relies on singleton caching outside this
    // factory.
    return providePoiLocalDataSource(module);
  }

  public static PoiLocalDataSource providePoiLocalDataSource(WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePoiLocalDataSource());
  }
}
