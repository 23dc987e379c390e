/*
 * Exposes the module's user places local data source method as a Factory; the module is its only
 * dependency and get() simply forwards it to the static method.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSource;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserPlacesLocalDataSourceFactory implements Factory<UserPlacesLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideUserPlacesLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public UserPlacesLocalDataSource get() {
    return provideUserPlacesLocalDataSource(module);
  }

  /**
   * Usable without a factory instance, applying the same null check to any module passed in.
   */
  public static UserPlacesLocalDataSource provideUserPlacesLocalDataSource(WebServicesModule instance) {
    // A null from the module method makes this throw rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlacesLocalDataSource());
  }
}
