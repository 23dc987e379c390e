/*
 * Fills the injected fields of MapMainSlidingAddressView from Dagger providers. The constructor
 * stores one provider per dependency. injectMembers asks each provider for a value and assigns it.
 * The bus and toast manager go through the base layout's injector, because those fields belong to
 * the parent class. The rest go through the static setters here, each writing one field directly.
 * That works because the target fields are protected and sit in the same package.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "cast",
      "deprecation",
      "RawTypeCanBeUsed",
      "unchecked"
})
public final class MapMainSlidingAddressView_MembersInjector implements MembersInjector<MapMainSlidingAddressView> {
  // This provider serves the parent class's bus field, which is written through
  // BaseFrameLayout_MembersInjector rather than a setter in this class.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<UserPlaceRepository> userPlaceRepositoryProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  // Only the providers are stored here. No value is fetched until injectMembers, so each injection
  // gets whatever each provider returns at that moment.
  public MapMainSlidingAddressView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<UserPlaceRepository> userPlaceRepositoryProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingAddressView instance) {
    // Parent-class fields are filled first, then this class's own fields in declaration order.
    // Each call fetches a value from every provider again.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRemoteReverseGeocodingDataSource(instance, remoteReverseGeocodingDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
    injectRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation names, by fully qualified path, the field this setter writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.prefs")
  public static void injectPrefs(MapMainSlidingAddressView instance,
      SharedPreferencesRepository prefs) {
    // The setter makes a plain assignment with no check. The remaining setters follow the same
    // one-field pattern.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(MapMainSlidingAddressView instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingAddressView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingAddressView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(MapMainSlidingAddressView instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.userPlaceRepository")
  public static void injectUserPlaceRepository(MapMainSlidingAddressView instance,
      UserPlaceRepository userPlaceRepository) {
    instance.userPlaceRepository = userPlaceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.remoteUserPlaceDataSource")
  public static void injectRemoteUserPlaceDataSource(MapMainSlidingAddressView instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.remoteUserPlaceDataSource = remoteUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingAddressView.analytics")
  public static void injectAnalytics(MapMainSlidingAddressView instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
