/*
 * Supplies an OkHttpClient.Builder built by the module from an AccountRepository. get() resolves
 * the repository and the static helper forwards it to provideOkHttpClientBuilder, throwing if the
 * module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * No scope is recorded, unlike the sibling factories, so nothing marks the builder for caching and
 * every get() reaches the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final WebServicesModule module;

  // The repository is fetched on each get() call.
  public final Provider<AccountRepository> accountRepositoryProvider;

  public WebServicesModule_ProvideOkHttpClientBuilderFactory(WebServicesModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module, accountRepositoryProvider.get());
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(WebServicesModule instance,
      AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(accountRepository));
  }
}
