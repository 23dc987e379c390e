/*
 * Supplies a ProfileUserLocalDataSource from the module's argument-free
 * provideProfileUserLocalDataSource, so the module is the only state kept. get() delegates to the
 * static helper, which checks the module did not return null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource;

/**
 * Only metadata records the Singleton scope; get() itself creates no cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideProfileUserLocalDataSourceFactory implements Factory<ProfileUserLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideProfileUserLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public ProfileUserLocalDataSource get() {
    return provideProfileUserLocalDataSource(module);
  }

  public static ProfileUserLocalDataSource provideProfileUserLocalDataSource(
      WebServicesModule instance) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUserLocalDataSource());
  }
}
