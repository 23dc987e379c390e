/*
 * Supplies the DeveloperToolsRepository from a single dependency: a SharedPreferencesRepository,
 * resolved from its provider at each get() and passed to
 * RepositoryModule.provideDeveloperToolsRepository.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded. This class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDeveloperToolsRepositoryFactory implements Factory<DeveloperToolsRepository> {
  public final RepositoryModule module;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RepositoryModule_ProvideDeveloperToolsRepositoryFactory(RepositoryModule module,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeveloperToolsRepository get() {
    return provideDeveloperToolsRepository(module, prefsProvider.get());
  }

  public static DeveloperToolsRepository provideDeveloperToolsRepository(RepositoryModule instance,
      SharedPreferencesRepository prefs) {
    // If the module returns null, this call throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperToolsRepository(prefs));
  }
}
