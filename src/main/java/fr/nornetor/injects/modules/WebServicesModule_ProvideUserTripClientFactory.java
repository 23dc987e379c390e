/*
 * Supplies a RemoteUserTripDataSource from WebServicesModule.provideUserTripClient, which takes
 * seven dependencies. Besides Context, bus, Retrofit and the account repository, it takes the
 * local trip data source and both the local and remote saved-itinerary data sources, so building
 * it pulls in those data sources first. The constructor only stores the providers. get() resolves
 * all of them and goes through the static method, which calls the module and null-checks the
 * result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Records the Singleton scope and the ApplicationContext qualifier on the Context dependency as
 * metadata; this class enforces neither.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserTripClientFactory implements Factory<RemoteUserTripDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  // Providers are only stored here, so no dependency is created until a RemoteUserTripDataSource
  // is actually requested through get().
  public WebServicesModule_ProvideUserTripClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
  }

  @Override
  public RemoteUserTripDataSource get() {
    // Arguments resolve left to right, so the Context provider is queried first and the remote
    // saved-itinerary provider last. If any of them throws, the module method is not called.
    return provideUserTripClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), accountRepositoryProvider.get(), localUserTripDataSourceProvider.get(), localSavedItineraryDataSourceProvider.get(), remoteSavedItineraryDataSourceProvider.get());
  }

  public static RemoteUserTripDataSource provideUserTripClient(WebServicesModule instance,
      Context context, AppBus bus, Retrofit restAdapter, AccountRepository accountRepository,
      LocalUserTripDataSource localUserTripDataSource,
      LocalSavedItineraryDataSource localSavedItineraryDataSource,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a trip
    // data source is always non-null when injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTripClient(context, bus, restAdapter, accountRepository, localUserTripDataSource, localSavedItineraryDataSource, remoteSavedItineraryDataSource));
  }
}
