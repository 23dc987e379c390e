/*
 * Wraps the module's user bike station local data source method as a Factory with no dependencies
 * of its own; the module passed to the constructor is the only state it keeps.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSource;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserBikeStationsLocalDataSourceFactory implements Factory<UserBikeStationsLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideUserBikeStationsLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public UserBikeStationsLocalDataSource get() {
    return provideUserBikeStationsLocalDataSource(module);
  }

  public static UserBikeStationsLocalDataSource provideUserBikeStationsLocalDataSource(
      WebServicesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither get() nor this static method ever hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationsLocalDataSource());
  }
}
