/*
 * Fills the dependency fields of a MapMainSlidingRideView from twelve providers. injectMembers
 * pulls one instance from each provider in a fixed order. The bus and the first toast manager go
 * to fields declared by the base frame layout, set through that class's own injector. The other
 * ten go through this class's static setters, which write the view's fields directly. There are
 * two ToastManager providers, so both the base-class field and the view's own toastManager field
 * are set.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MapMainSlidingRideView_MembersInjector implements MembersInjector<MapMainSlidingRideView> {
  /**
   * Each provider is called once per injectMembers call; whether get returns a shared or a fresh
   * object depends on how that type is bound.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<LocalUserRideDataSource> localUserRideDataSourceProvider;

  public final Provider<RemoteUserRideDataSource> remoteUserRideDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  /**
   * Feeds the view's own toastManager field, which is separate from the base-class field filled by
   * toastManagerProvider.
   */
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public MapMainSlidingRideView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<LocalUserRideDataSource> localUserRideDataSourceProvider,
      Provider<RemoteUserRideDataSource> remoteUserRideDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider,
      Provider<ToastManager> toastManagerProvider2, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.localUserRideDataSourceProvider = localUserRideDataSourceProvider;
    this.remoteUserRideDataSourceProvider = remoteUserRideDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingRideView instance) {
    // Base-class fields are filled first, through the base injector's setters.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectLocalUserRideDataSource(instance, localUserRideDataSourceProvider.get());
    injectRemoteUserRideDataSource(instance, remoteUserRideDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
    // Writes the subclass's toastManager field, using an object obtained separately from the one
    // given to the base class.
    injectToastManager(instance, toastManagerProvider2.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records the fully qualified field that each setter writes. The setters are
   * static, so they can be called without an injector instance.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.itineraryClient")
  public static void injectItineraryClient(MapMainSlidingRideView instance,
      ItineraryClient itineraryClient) {
    // Plain field assignment, which requires the field to be accessible from this package.
    instance.itineraryClient = itineraryClient;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingRideView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.localPoiDataSource")
  public static void injectLocalPoiDataSource(MapMainSlidingRideView instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapMainSlidingRideView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.localUserRideDataSource")
  public static void injectLocalUserRideDataSource(MapMainSlidingRideView instance,
      LocalUserRideDataSource localUserRideDataSource) {
    instance.localUserRideDataSource = localUserRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.remoteUserRideDataSource")
  public static void injectRemoteUserRideDataSource(MapMainSlidingRideView instance,
      RemoteUserRideDataSource remoteUserRideDataSource) {
    instance.remoteUserRideDataSource = remoteUserRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingRideView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.navigationRequestManager")
  public static void injectNavigationRequestManager(MapMainSlidingRideView instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.toastManager")
  public static void injectToastManager(MapMainSlidingRideView instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideView.analytics")
  public static void injectAnalytics(MapMainSlidingRideView instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
