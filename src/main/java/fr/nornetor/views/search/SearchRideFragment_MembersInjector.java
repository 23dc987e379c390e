/*
 * Injects the dependencies of SearchRideFragment from one Provider per dependency, held for the
 * injector's lifetime. injectMembers calls get on every provider each time it runs and writes the
 * results into the fragment's fields. The bus and toast manager belong to the base fragment, so
 * they are set through BaseFragment_MembersInjector before the fragment's own fields. The public
 * static inject methods each set a single field directly, so they can be reused to fill one field
 * without running the whole injection.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchRideFragment_MembersInjector implements MembersInjector<SearchRideFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  public final Provider<RemoteRideDataSource> remoteRideDataSourceProvider;

  // The providers are stored as given, and nothing is resolved here; each get call is deferred
  // until injectMembers runs.
  public SearchRideFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<RemoteRideDataSource> remoteRideDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localSearchHistoryDataSourceProvider = localSearchHistoryDataSourceProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.remoteRideDataSourceProvider = remoteRideDataSourceProvider;
  }

  @Override
  public void injectMembers(SearchRideFragment instance) {
    // Base-class fields are filled first, then the seven fields declared on SearchRideFragment, in
    // the same order as the constructor parameters.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalSearchHistoryDataSource(instance, localSearchHistoryDataSourceProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectLocalRideThemeDataSource(instance, localRideThemeDataSourceProvider.get());
    injectRemoteRideDataSource(instance, remoteRideDataSourceProvider.get());
  }

  // The annotation names the exact field that this method assigns, and the body writes the value
  // straight into that field with no checks, so a null value from the provider is stored as is.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.prefs")
  public static void injectPrefs(SearchRideFragment instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.accountRepository")
  public static void injectAccountRepository(SearchRideFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.geoLocationManager")
  public static void injectGeoLocationManager(SearchRideFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.localSearchHistoryDataSource")
  public static void injectLocalSearchHistoryDataSource(SearchRideFragment instance,
      LocalSearchHistoryDataSource localSearchHistoryDataSource) {
    instance.localSearchHistoryDataSource = localSearchHistoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.itineraryClient")
  public static void injectItineraryClient(SearchRideFragment instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.localRideThemeDataSource")
  public static void injectLocalRideThemeDataSource(SearchRideFragment instance,
      LocalRideThemeDataSource localRideThemeDataSource) {
    instance.localRideThemeDataSource = localRideThemeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRideFragment.remoteRideDataSource")
  public static void injectRemoteRideDataSource(SearchRideFragment instance,
      RemoteRideDataSource remoteRideDataSource) {
    instance.remoteRideDataSource = remoteRideDataSource;
  }
}
