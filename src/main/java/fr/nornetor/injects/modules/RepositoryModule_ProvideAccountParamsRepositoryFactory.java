/*
 * Supplies an AccountParamsRepository for dependency injection. When get() runs, it resolves the
 * UserRepository and hands it to RepositoryModule.provideAccountParamsRepository through the
 * static helper, which throws if the module returns null. The constructor only stores the module
 * and the provider, and the factory caches nothing between calls.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.AccountParamsRepository;
import fr.telronex.nornetor.data.user.repositories.UserRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAccountParamsRepositoryFactory implements Factory<AccountParamsRepository> {
  public final RepositoryModule module;

  public final Provider<UserRepository> userRepositoryProvider;

  public RepositoryModule_ProvideAccountParamsRepositoryFactory(RepositoryModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountParamsRepository get() {
    return provideAccountParamsRepository(module, userRepositoryProvider.get());
  }

  public static AccountParamsRepository provideAccountParamsRepository(RepositoryModule instance,
      UserRepository userRepository) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountParamsRepository(userRepository));
  }
}
