/*
 * Supplies a RemoteUserBikeStationDataSource by handing the application Context, AppBus,
 * AccountRepository, a Retrofit instance and a LocalUserBikeStationDataSource to
 * WebServicesModule.provideUserBikeStationClient. get() resolves the five providers in that order
 * and forwards the values through the static helper, which rejects a null result. The factory
 * keeps no built instance between calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideUserBikeStationClientFactory implements Factory<RemoteUserBikeStationDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  /**
   * Gives the remote source access to its local counterpart; the module decides how the two are
   * combined.
   */
  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public WebServicesModule_ProvideUserBikeStationClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
  }

  @Override
  public RemoteUserBikeStationDataSource get() {
    // Note that AccountRepository is resolved before Retrofit here, unlike the weather alert
    // factory; the argument order must match provideUserBikeStationClient's parameter list, and an
    // exception from an earlier provider stops the later ones from being asked.
    return provideUserBikeStationClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), localUserBikeStationDataSourceProvider.get());
  }

  /**
   * Callers with all five dependencies in hand can use this directly and skip the providers.
   */
  public static RemoteUserBikeStationDataSource provideUserBikeStationClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationClient(context, bus, accountRepository, restAdapter, localUserBikeStationDataSource));
  }
}
