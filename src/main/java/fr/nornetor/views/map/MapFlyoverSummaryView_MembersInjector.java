/*
 * Fills the injectable fields of a MapFlyoverSummaryView from five providers. injectMembers first
 * sets the bus and toast manager through the BaseFrameLayout injector. It then sets the itinerary
 * client, saved itinerary data source and account repository through the static setters below, so
 * inherited fields are set before the view's own. Each provider is queried once per injectMembers
 * call, and the static setters can also be used alone to set a single field.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapFlyoverSummaryView_MembersInjector implements MembersInjector<MapFlyoverSummaryView> {
  // Providers are stored, not resolved, in the constructor; nothing is fetched until injectMembers
  // runs.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ItineraryClient> itineraryCalculatorProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public MapFlyoverSummaryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ItineraryClient> itineraryCalculatorProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.itineraryCalculatorProvider = itineraryCalculatorProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public void injectMembers(MapFlyoverSummaryView instance) {
    // Inherited fields come first, through the base class's own injector, followed by the three
    // fields declared on the view.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectItineraryCalculator(instance, itineraryCalculatorProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  // The annotation names the target field by its full path; the setter writes the field directly,
  // which works because it is protected and this class shares its package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverSummaryView.itineraryCalculator")
  public static void injectItineraryCalculator(MapFlyoverSummaryView instance,
      ItineraryClient itineraryCalculator) {
    instance.itineraryCalculator = itineraryCalculator;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverSummaryView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapFlyoverSummaryView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverSummaryView.accountRepository")
  public static void injectAccountRepository(MapFlyoverSummaryView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
