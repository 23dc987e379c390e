/*
 * Supplies the CurrentSessionDataRepository from two local data sources, one for current session
 * data and one for location events. Both are resolved when get() runs and passed to
 * RepositoryModule.provideCurrentSessionDataRepository. No remote data source is involved, so this
 * binding relies only on locally stored sources.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded but not applied by this class. get() creates through the module
 * on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCurrentSessionDataRepositoryFactory implements Factory<CurrentSessionDataRepository> {
  public final RepositoryModule module;

  public final Provider<CurrentSessionDataLocalDataSource> currentSessionDataLocalDataSourceProvider;

  public final Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider;

  public RepositoryModule_ProvideCurrentSessionDataRepositoryFactory(RepositoryModule module,
      Provider<CurrentSessionDataLocalDataSource> currentSessionDataLocalDataSourceProvider,
      Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider) {
    this.module = module;
    this.currentSessionDataLocalDataSourceProvider = currentSessionDataLocalDataSourceProvider;
    this.locationEventLocalDataSourceProvider = locationEventLocalDataSourceProvider;
  }

  @Override
  public CurrentSessionDataRepository get() {
    // The session data source is resolved before the location event source, matching the module
    // method's parameters.
    return provideCurrentSessionDataRepository(module, currentSessionDataLocalDataSourceProvider.get(), locationEventLocalDataSourceProvider.get());
  }

  public static CurrentSessionDataRepository provideCurrentSessionDataRepository(
      RepositoryModule instance,
      CurrentSessionDataLocalDataSource currentSessionDataLocalDataSource,
      LocationEventLocalDataSource locationEventLocalDataSource) {
    // Callers holding both local sources can use this static form directly. A null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentSessionDataRepository(currentSessionDataLocalDataSource, locationEventLocalDataSource));
  }
}
