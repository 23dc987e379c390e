/*
 * Fills the injected fields of a MapWeatherView from eleven providers. The constructor only stores
 * the providers. injectMembers then fetches one value from each and assigns it, setting the bus
 * and toast manager through BaseConstraintLayout_MembersInjector before this view's own fields.
 * The static per-field methods each write a single field and can be called on their own.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapWeatherView_MembersInjector implements MembersInjector<MapWeatherView> {
  /**
   * The bus and toast manager are fields of the base layout class. Their providers are kept here
   * because injecting a MapWeatherView must fill them too.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteWeatherDataSource> remoteWeatherDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Each provider is stored as given; no value is fetched until injectMembers runs.
   */
  public MapWeatherView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteWeatherDataSource> remoteWeatherDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteWeatherDataSourceProvider = remoteWeatherDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls get() on every provider for each injection, so whether views share an instance depends
   * on each binding's scope, not on this class.
   */
  @Override
  public void injectMembers(MapWeatherView instance) {
    // Inherited fields are set first, then the fields declared in MapWeatherView.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectRemoteWeatherDataSource(instance, remoteWeatherDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectRemoteSavedItineraryDataSource(instance, remoteSavedItineraryDataSourceProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The field signature names the exact field this method writes. Like the other per-field
   * methods, it assigns whatever value it is given, including null.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.prefs")
  public static void injectPrefs(MapWeatherView instance, SharedPreferencesRepository prefs) {
    // Direct assignment compiles because the field is protected and this class is in the same
    // package.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.savedItineraryRepository")
  public static void injectSavedItineraryRepository(MapWeatherView instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapWeatherView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.remoteWeatherDataSource")
  public static void injectRemoteWeatherDataSource(MapWeatherView instance,
      RemoteWeatherDataSource remoteWeatherDataSource) {
    instance.remoteWeatherDataSource = remoteWeatherDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.accountRepository")
  public static void injectAccountRepository(MapWeatherView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.geoLocationManager")
  public static void injectGeoLocationManager(MapWeatherView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.remoteSavedItineraryDataSource")
  public static void injectRemoteSavedItineraryDataSource(MapWeatherView instance,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    instance.remoteSavedItineraryDataSource = remoteSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.remoteConfigManager")
  public static void injectRemoteConfigManager(MapWeatherView instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapWeatherView.analytics")
  public static void injectAnalytics(MapWeatherView instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
