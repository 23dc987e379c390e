/*
 * Sets eleven fields of a MapboxMapView from ten Dagger providers. One provider,
 * geoLocationManagerAndLocationManagerProvider, feeds both locationManager and geoLocationManager.
 * injectMembers calls a static setter for each field, and each setter is a plain assignment.
 * MapboxNavigationMapView's injector reuses these setters for the fields it inherits, which is why
 * they are public and static.
 */
package fr.nornetor.views.map.mapbox;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MapboxMapView_MembersInjector implements MembersInjector<MapboxMapView> {
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Shared by two fields; its get() is called separately for each, so they hold the same object
   * only if the provider returns the same instance.
   */
  public final Provider<GeoLocationManager> geoLocationManagerAndLocationManagerProvider;

  /**
   * The field receives a builder rather than a built client; whatever the view builds from it is
   * up to the view.
   */
  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<BikeParkingManager> bikeParkingManagerProvider;

  public final Provider<RideManager> rideManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MapboxMapView_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> geoLocationManagerAndLocationManagerProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<BikeParkingManager> bikeParkingManagerProvider,
      Provider<RideManager> rideManagerProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.geoLocationManagerAndLocationManagerProvider = geoLocationManagerAndLocationManagerProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.bikeParkingManagerProvider = bikeParkingManagerProvider;
    this.rideManagerProvider = rideManagerProvider;
  }

  @Override
  public void injectMembers(MapboxMapView instance) {
    injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // First of two get() calls on the shared provider; the second fills geoLocationManager further
    // down.
    injectLocationManager(instance, geoLocationManagerAndLocationManagerProvider.get());
    injectOkHttpClientBuilder(instance, okHttpClientBuilderProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    // A separate get() from the one used for locationManager; with an unscoped provider the two
    // fields can hold different GeoLocationManager instances.
    injectGeoLocationManager(instance, geoLocationManagerAndLocationManagerProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectBikeParkingManager(instance, bikeParkingManagerProvider.get());
    injectRideManager(instance, rideManagerProvider.get());
  }

  /**
   * The setter takes the view as MapboxMapView, so it also works on subclasses such as
   * MapboxNavigationMapView.
   */
  public static void injectBus(MapboxMapView instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectPrefs(MapboxMapView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  /**
   * locationManager is typed GeoLocationManager, the same type as geoLocationManager, which is why
   * one provider serves both fields.
   */
  public static void injectLocationManager(MapboxMapView instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectOkHttpClientBuilder(MapboxMapView instance,
      OkHttpClient.Builder okHttpClientBuilder) {
    instance.okHttpClientBuilder = okHttpClientBuilder;
  }

  /**
   * Sets navigationManager as seen from MapboxMapView; a subclass with its own field of that name
   * needs its own setter.
   */
  public static void injectNavigationManager(MapboxMapView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectRideRepository(MapboxMapView instance, RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  public static void injectRemoteConfigManager(MapboxMapView instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectGeoLocationManager(MapboxMapView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectLiveTrackerManager(MapboxMapView instance,
      LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectBikeParkingManager(MapboxMapView instance,
      BikeParkingManager bikeParkingManager) {
    instance.bikeParkingManager = bikeParkingManager;
  }

  public static void injectRideManager(MapboxMapView instance, RideManager rideManager) {
    instance.rideManager = rideManager;
  }
}
