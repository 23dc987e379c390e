/*
 * Supplies a LocalAbTestingDataSource for Dagger. get() resolves a SharedPreferencesRepository and
 * passes it, via the static helper, to RepositoryModule.provideAbTestRepository. No result is
 * kept, so each get() calls the module again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * QualifierMetadata is empty here because no Context or other qualified dependency is taken.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAbTestRepositoryFactory implements Factory<LocalAbTestingDataSource> {
  public final RepositoryModule module;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RepositoryModule_ProvideAbTestRepositoryFactory(RepositoryModule module,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalAbTestingDataSource get() {
    // The only dependency is preferences, resolved fresh on each call before the module method
    // runs.
    return provideAbTestRepository(module, prefsProvider.get());
  }

  public static LocalAbTestingDataSource provideAbTestRepository(RepositoryModule instance,
      SharedPreferencesRepository prefs) {
    // A null from the module triggers NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestRepository(prefs));
  }
}
