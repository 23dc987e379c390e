/*
 * Supplies a RemoteUserPlaceDataSource by handing the application Context, AppBus,
 * AccountRepository, a Retrofit instance and a LocalUserPlaceDataSource to
 * WebServicesModule.provideUserPlaceClient. get() resolves the five providers in that order and
 * forwards them through the static helper, which throws if the module returns null. The factory
 * keeps no result between calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideUserPlaceClientFactory implements Factory<RemoteUserPlaceDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  /**
   * Lets the module pair the remote place source with its local one; how they interact is decided
   * inside provideUserPlaceClient.
   */
  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  /**
   * Only assigns fields; no dependency is resolved during construction.
   */
  public WebServicesModule_ProvideUserPlaceClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
  }

  @Override
  public RemoteUserPlaceDataSource get() {
    // Providers are asked left to right: context, bus, account repository, Retrofit, then the
    // local source; if one throws, the rest are skipped and nothing is built.
    return provideUserPlaceClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), localUserPlaceDataSourceProvider.get());
  }

  /**
   * Static form for callers holding every dependency already; it takes the module explicitly.
   */
  public static RemoteUserPlaceDataSource provideUserPlaceClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlaceClient(context, bus, accountRepository, restAdapter, localUserPlaceDataSource));
  }
}
