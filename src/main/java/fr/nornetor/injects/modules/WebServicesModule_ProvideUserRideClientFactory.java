/*
 * Supplies a RemoteUserRideDataSource to Dagger's object graph. It takes five dependencies from
 * their providers and hands them, with the WebServicesModule instance, to the module's
 * provideUserRideClient method. get() is the path used on each request, and the static method
 * holds the actual call so it can also be used with dependencies already in hand. The class keeps
 * no built instance, so every get() call runs the module method again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The scope and qualifier annotations are metadata only: they record a Singleton scope for the
 * binding and Hilt's ApplicationContext qualifier on the Context dependency. This class does no
 * caching itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserRideClientFactory implements Factory<RemoteUserRideDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<LocalUserRideDataSource> localUserRideDataSourceProvider;

  public WebServicesModule_ProvideUserRideClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalUserRideDataSource> localUserRideDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localUserRideDataSourceProvider = localUserRideDataSourceProvider;
  }

  @Override
  public RemoteUserRideDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // bus, account repository, Retrofit, local data source. If one of them throws, the later ones
    // are never asked.
    return provideUserRideClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), localUserRideDataSourceProvider.get());
  }

  public static RemoteUserRideDataSource provideUserRideClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      LocalUserRideDataSource localUserRideDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRideClient(context, bus, accountRepository, restAdapter, localUserRideDataSource));
  }
}
