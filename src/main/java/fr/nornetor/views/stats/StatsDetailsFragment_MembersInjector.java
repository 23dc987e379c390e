/*
 * Fills the injected fields of a StatsDetailsFragment from eight providers supplied to the
 * constructor. injectMembers asks each provider for an instance once per call and assigns it. The
 * bus and toast manager go through BaseFragment_MembersInjector, because those fields belong to
 * the base class. The other six are assigned directly by the static helpers here. Whether repeated
 * calls share objects depends on how each provider is scoped.
 */
package fr.nornetor.views.stats;

import dagger.MembersInjector;

import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;

import javax.inject.Provider;

/**
 * The provider fields are final, so the same set of providers serves every fragment injected by
 * this instance.
 */
public final class StatsDetailsFragment_MembersInjector implements MembersInjector<StatsDetailsFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<NornetorMapView> mapViewProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<UserTraceClient> userTraceClientProvider;

  public final Provider<FileDownloadManager> fileDownloadManagerProvider;

  public final Provider<ReverseGeocodingClient> reverseGeocodingClientProvider;

  public StatsDetailsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<NornetorMapView> mapViewProvider, Provider<GeoLocationManager> locationManagerProvider,
      Provider<UserTraceClient> userTraceClientProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<ReverseGeocodingClient> reverseGeocodingClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapViewProvider = mapViewProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userTraceClientProvider = userTraceClientProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.reverseGeocodingClientProvider = reverseGeocodingClientProvider;
  }

  @Override
  public void injectMembers(StatsDetailsFragment instance) {
    // Base-class fields are set first, then the fragment's own fields, in the same order as the
    // constructor parameters.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Each get() is made just before its field is assigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectUserTraceClient(instance, userTraceClientProvider.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectReverseGeocodingClient(instance, reverseGeocodingClientProvider.get());
  }

  /**
   * Each static helper assigns a single field without a provider, so one dependency can be set on
   * its own.
   */
  public static void injectAnalytics(StatsDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMapView(StatsDetailsFragment instance, NornetorMapView mapView) {
    instance.mapView = mapView;
  }

  public static void injectLocationManager(StatsDetailsFragment instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectUserTraceClient(StatsDetailsFragment instance,
      UserTraceClient userTraceClient) {
    instance.userTraceClient = userTraceClient;
  }

  public static void injectFileDownloadManager(StatsDetailsFragment instance,
      FileDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  public static void injectReverseGeocodingClient(StatsDetailsFragment instance,
      ReverseGeocodingClient reverseGeocodingClient) {
    instance.reverseGeocodingClient = reverseGeocodingClient;
  }
}
