/*
 * Fills the dependency fields of a SearchFragment from eight providers handed to the constructor.
 * injectMembers calls get() on each provider once, in a fixed order. It passes the bus and toast
 * manager to BaseFragment_MembersInjector's static helpers, then assigns the six fields declared
 * by the fragment through the static inject methods below. Those static methods assign one field
 * each, so a single dependency can also be set without running the full injection.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether get() returns a shared
   * or a fresh object depends on how that type is bound in the injection component, not on this
   * class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public SearchFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localSearchHistoryDataSourceProvider = localSearchHistoryDataSourceProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The fields of the base fragment are set before the fragment's own fields. An instance injected
   * twice has all eight fields overwritten with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalSearchHistoryDataSource(instance, localSearchHistoryDataSourceProvider.get());
    injectRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter targets. The assignment is a
   * plain field write from another class, so the field must stay non-private and visible within
   * this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.accountRepository")
  public static void injectAccountRepository(SearchFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.geoLocationManager")
  public static void injectGeoLocationManager(SearchFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.localSearchHistoryDataSource")
  public static void injectLocalSearchHistoryDataSource(SearchFragment instance,
      LocalSearchHistoryDataSource localSearchHistoryDataSource) {
    instance.localSearchHistoryDataSource = localSearchHistoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.remoteUserPlaceDataSource")
  public static void injectRemoteUserPlaceDataSource(SearchFragment instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.remoteUserPlaceDataSource = remoteUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.itineraryClient")
  public static void injectItineraryClient(SearchFragment instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchFragment.analytics")
  public static void injectAnalytics(SearchFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
