/*
 * Produces the RemoteAbTestingDataSource by combining a Context, a Retrofit instance, the
 * AccountRepository and the LocalAbTestingDataSource in WebServicesModule.provideAbTestingClient.
 * The remote source takes the local one as an input, so building it also resolves the local source
 * through its provider. get() gathers the four values and delegates to the static helper, which
 * fails on a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Carries the ApplicationContext qualifier among its dependencies and records singleton scope, yet
 * the class holds no instance itself; each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideAbTestingClientFactory implements Factory<RemoteAbTestingDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider;

  // Keeps the providers unresolved, so constructing the factory does not create a Retrofit
  // instance or touch the data sources.
  public WebServicesModule_ProvideAbTestingClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<Retrofit> restAdapterProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localAbTestingDataSourceProvider = localAbTestingDataSourceProvider;
  }

  @Override
  public RemoteAbTestingDataSource get() {
    // Providers are read in argument order: context, Retrofit, account repository, then local A/B
    // testing source.
    return provideAbTestingClient(module, contextProvider.get(), restAdapterProvider.get(), accountRepositoryProvider.get(), localAbTestingDataSourceProvider.get());
  }

  // Direct entry point for code that already has all four values; checkNotNullFromProvides turns a
  // null return from the module into a NullPointerException.
  public static RemoteAbTestingDataSource provideAbTestingClient(WebServicesModule instance,
      Context context, Retrofit restAdapter, AccountRepository accountRepository,
      LocalAbTestingDataSource localAbTestingDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestingClient(context, restAdapter, accountRepository, localAbTestingDataSource));
  }
}
