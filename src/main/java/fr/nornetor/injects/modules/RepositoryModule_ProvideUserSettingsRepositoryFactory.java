/*
 * Adapts a UserOptionsRepository into a UserSettingsRepository by calling the module's
 * provideUserSettingsRepository. The single provider is read in get() and the module's result
 * passes a null check before it is returned.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserSettingsRepositoryFactory implements Factory<UserSettingsRepository> {
  public final RepositoryModule module;

  /**
   * Read afresh on each get(), and never during construction.
   */
  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public RepositoryModule_ProvideUserSettingsRepositoryFactory(RepositoryModule module,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider) {
    this.module = module;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
  }

  @Override
  public UserSettingsRepository get() {
    // Each call asks the module again, since no result is kept.
    return provideUserSettingsRepository(module, userOptionsRepositoryProvider.get());
  }

  public static UserSettingsRepository provideUserSettingsRepository(RepositoryModule instance,
      UserOptionsRepository userOptionsRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsRepository(userOptionsRepository));
  }
}
