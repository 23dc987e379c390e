/*
 * Supplies the DevToolsTracesRepository by resolving a Logs instance and a
 * SharedPreferencesRepository at each get(). It passes them to
 * RepositoryModule.provideDevToolsTracesRepository.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * The scope is metadata only. No instance is kept between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDevToolsTracesRepositoryFactory implements Factory<DevToolsTracesRepository> {
  public final RepositoryModule module;

  public final Provider<Logs> loggerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RepositoryModule_ProvideDevToolsTracesRepositoryFactory(RepositoryModule module,
      Provider<Logs> loggerProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DevToolsTracesRepository get() {
    // The logger is resolved before the preferences repository.
    return provideDevToolsTracesRepository(module, loggerProvider.get(), prefsProvider.get());
  }

  public static DevToolsTracesRepository provideDevToolsTracesRepository(RepositoryModule instance,
      Logs logger, SharedPreferencesRepository prefs) {
    // A null repository from the module triggers a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDevToolsTracesRepository(logger, prefs));
  }
}
