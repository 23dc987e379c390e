/*
 * Dagger MembersInjector that fills fourteen fields of MapLayersView from providers stored by the
 * constructor. injectMembers sets the two base-class fields, bus and toast manager, through
 * BaseFrameLayout_MembersInjector, then sets the remaining twelve in a fixed order through this
 * class's static setters. Every injectMembers call asks each provider again with get(), so the
 * bindings decide whether the view receives shared or fresh instances. If one get() throws, the
 * fields after it in the sequence stay unassigned.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.userplaces.managers.UserPlaceManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapLayersView_MembersInjector implements MembersInjector<MapLayersView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  /**
   * Feeds the field named prefs, whose type is SharedPreferencesRepository.
   */
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<ReportManager> reportManagerProvider;

  /**
   * Feeds the field named bssManager, whose type is BikeStationManager.
   */
  public final Provider<BikeStationManager> bssManagerProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  /**
   * Feeds the field named parkingManager, whose type is BikeParkingManager.
   */
  public final Provider<BikeParkingManager> parkingManagerProvider;

  public final Provider<BikeStationClient> bikeStationClientProvider;

  public final Provider<RideManager> rideManagerProvider;

  public final Provider<PoiManager> poiManagerProvider;

  public final Provider<PoiCategoryRepository> poiCategoryRepositoryProvider;

  public final Provider<UserPlaceManager> userPlaceManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * Only stores the fourteen providers; none is asked for a value until injectMembers runs.
   */
  public MapLayersView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ReportManager> reportManagerProvider, Provider<BikeStationManager> bssManagerProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider,
      Provider<BikeParkingManager> parkingManagerProvider,
      Provider<BikeStationClient> bikeStationClientProvider, Provider<RideManager> rideManagerProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<PoiCategoryRepository> poiCategoryRepositoryProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.bssManagerProvider = bssManagerProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.parkingManagerProvider = parkingManagerProvider;
    this.bikeStationClientProvider = bikeStationClientProvider;
    this.rideManagerProvider = rideManagerProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.poiCategoryRepositoryProvider = poiCategoryRepositoryProvider;
    this.userPlaceManagerProvider = userPlaceManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(MapLayersView instance) {
    // Base-class fields come first. The view's own fields follow in declaration order, with one
    // get() per provider on each call.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReportManager(instance, reportManagerProvider.get());
    injectBssManager(instance, bssManagerProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    injectParkingManager(instance, parkingManagerProvider.get());
    injectBikeStationClient(instance, bikeStationClientProvider.get());
    injectRideManager(instance, rideManagerProvider.get());
    injectPoiManager(instance, poiManagerProvider.get());
    injectPoiCategoryRepository(instance, poiCategoryRepositoryProvider.get());
    injectUserPlaceManager(instance, userPlaceManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Each static setter assigns one field on the given instance and can be called on its own
   * without touching the other thirteen.
   */
  public static void injectPrefs(MapLayersView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(MapLayersView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectReportManager(MapLayersView instance, ReportManager reportManager) {
    instance.reportManager = reportManager;
  }

  /**
   * Stores the station manager under the field name bssManager.
   */
  public static void injectBssManager(MapLayersView instance, BikeStationManager bssManager) {
    instance.bssManager = bssManager;
  }

  public static void injectBikeStationRepository(MapLayersView instance,
      BikeStationRepository bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }

  /**
   * Stores the parking manager under the field name parkingManager.
   */
  public static void injectParkingManager(MapLayersView instance, BikeParkingManager parkingManager) {
    instance.parkingManager = parkingManager;
  }

  public static void injectBikeStationClient(MapLayersView instance,
      BikeStationClient bikeStationClient) {
    instance.bikeStationClient = bikeStationClient;
  }

  public static void injectRideManager(MapLayersView instance, RideManager rideManager) {
    instance.rideManager = rideManager;
  }

  public static void injectPoiManager(MapLayersView instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectPoiCategoryRepository(MapLayersView instance,
      PoiCategoryRepository poiCategoryRepository) {
    instance.poiCategoryRepository = poiCategoryRepository;
  }

  public static void injectUserPlaceManager(MapLayersView instance,
      UserPlaceManager userPlaceManager) {
    instance.userPlaceManager = userPlaceManager;
  }

  /**
   * Assigned last by injectMembers, so a failure in any earlier provider leaves it unset.
   */
  public static void injectGeoLocationManager(MapLayersView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
