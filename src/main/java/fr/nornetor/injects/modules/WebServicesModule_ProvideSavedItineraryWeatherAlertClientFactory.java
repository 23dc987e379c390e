/*
 * Supplies a RemoteSavedItineraryWeatherAlertDataSource by passing the application Context,
 * AppBus, a Retrofit instance and the AccountRepository to
 * WebServicesModule.provideSavedItineraryWeatherAlertClient. get() fetches the four providers in
 * that order and forwards them to the static helper, which throws if the module returns null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory implements Factory<RemoteSavedItineraryWeatherAlertDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  /**
   * The module receives this Retrofit as its restAdapter argument; the factory never configures
   * it.
   */
  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory(
      WebServicesModule module, Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RemoteSavedItineraryWeatherAlertDataSource get() {
    // The module is called anew on every get(); this class stores no result, so the Singleton
    // scope noted above is not enforced here.
    return provideSavedItineraryWeatherAlertClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), accountRepositoryProvider.get());
  }

  public static RemoteSavedItineraryWeatherAlertDataSource provideSavedItineraryWeatherAlertClient(
      WebServicesModule instance, Context context, AppBus bus, Retrofit restAdapter,
      AccountRepository accountRepository) {
    // A null return from the module method surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryWeatherAlertClient(context, bus, restAdapter, accountRepository));
  }
}
