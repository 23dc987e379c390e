/*
 * Fills the injected fields of MapMainSlidingParkingView from six Providers. injectMembers sets
 * the bus and toast manager through the base layout's injector, then the reverse-geocoding source,
 * the parking source, the location manager and the analytics tracker through static setters that
 * each write one field. A Provider is asked for a value on each injectMembers call, so a new
 * instance can go to each view where a Provider supplies one.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapMainSlidingParkingView_MembersInjector implements MembersInjector<MapMainSlidingParkingView> {
  /**
   * The first two providers serve fields declared on the base layout, not on the parking view.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public final Provider<LocalBikeParkingDataSource> parkingRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Arguments are stored as given; the order must match the injectMembers calls below.
   */
  public MapMainSlidingParkingView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider,
      Provider<LocalBikeParkingDataSource> parkingRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingParkingView instance) {
    // Base class fields first, then the view's own four fields in declaration order.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteReverseGeocodingDataSource(instance, remoteReverseGeocodingDataSourceProvider.get());
    injectParkingRepository(instance, parkingRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation string names the field this setter writes; each setter only assigns, so calling
   * it again replaces the value.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingParkingView.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(MapMainSlidingParkingView instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingParkingView.parkingRepository")
  public static void injectParkingRepository(MapMainSlidingParkingView instance,
      LocalBikeParkingDataSource parkingRepository) {
    instance.parkingRepository = parkingRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingParkingView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingParkingView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingParkingView.analytics")
  public static void injectAnalytics(MapMainSlidingParkingView instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
