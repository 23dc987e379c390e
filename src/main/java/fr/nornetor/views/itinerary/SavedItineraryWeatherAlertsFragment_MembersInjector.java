/*
 * Sets the four injectable fields of a SavedItineraryWeatherAlertsFragment from providers given at
 * construction. injectMembers resolves each provider with get(), passing the bus and toast manager
 * to the base fragment injector's static setters and the weather-alert data source and account
 * repository to this class's own setters. The static setters assign fields directly, so they can
 * be called without an injector instance.
 */
package fr.nornetor.views.itinerary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedItineraryWeatherAlertsFragment_MembersInjector implements MembersInjector<SavedItineraryWeatherAlertsFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteSavedItineraryWeatherAlertDataSource> weatherAlertClientProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public SavedItineraryWeatherAlertsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteSavedItineraryWeatherAlertDataSource> weatherAlertClientProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.weatherAlertClientProvider = weatherAlertClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // Base-class fields are set first, then the fragment's own; each call queries every provider
  // once, so values are looked up per injected instance.
  @Override
  public void injectMembers(SavedItineraryWeatherAlertsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectWeatherAlertClient(instance, weatherAlertClientProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  // Writes the field directly, so it must stay non-private and reachable from this package.
  @InjectedFieldSignature("fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment.weatherAlertClient")
  public static void injectWeatherAlertClient(SavedItineraryWeatherAlertsFragment instance,
      RemoteSavedItineraryWeatherAlertDataSource weatherAlertClient) {
    instance.weatherAlertClient = weatherAlertClient;
  }

  // Same direct assignment as the data-source setter, for the account repository field.
  @InjectedFieldSignature("fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment.accountRepository")
  public static void injectAccountRepository(SavedItineraryWeatherAlertsFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
