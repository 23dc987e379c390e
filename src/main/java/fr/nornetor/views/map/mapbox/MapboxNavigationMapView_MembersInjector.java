/*
 * Injects a MapboxNavigationMapView with the same ten providers as its parent's injector.
 * injectMembers first calls MapboxMapView_MembersInjector's static setters for every inherited
 * field, then runs this class's own navigationManager setter. As in the parent, the
 * GeoLocationManager provider is queried twice, once for each field it feeds.
 * navigationManagerProvider is also queried twice: once for the parent's setter and once for this
 * class's setter.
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

public final class MapboxNavigationMapView_MembersInjector implements MembersInjector<MapboxNavigationMapView> {
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> geoLocationManagerAndLocationManagerProvider;

  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<BikeParkingManager> bikeParkingManagerProvider;

  public final Provider<RideManager> rideManagerProvider;

  public MapboxNavigationMapView_MembersInjector(Provider<AppBus> busProvider,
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
  public void injectMembers(MapboxNavigationMapView instance) {
    // Inherited fields go through the parent injector's setters so that the assignments are not
    // duplicated here.
    MapboxMapView_MembersInjector.injectBus(instance, busProvider.get());
    MapboxMapView_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // First of two get() calls on the shared GeoLocationManager provider; the second serves
    // injectGeoLocationManager below.
    MapboxMapView_MembersInjector.injectLocationManager(instance, geoLocationManagerAndLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectOkHttpClientBuilder(instance, okHttpClientBuilderProvider.get());
    MapboxMapView_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideRepository(instance, rideRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    MapboxMapView_MembersInjector.injectGeoLocationManager(instance, geoLocationManagerAndLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    MapboxMapView_MembersInjector.injectBikeParkingManager(instance, bikeParkingManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideManager(instance, rideManagerProvider.get());
    // Runs after the parent setters and calls navigationManagerProvider again. If
    // MapboxNavigationMapView declares its own navigationManager, that field hides the parent's,
    // and each is set from a separate get().
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Has the same name as the parent injector's static method but belongs to a different class, so
   * callers choose one by class name; this one reaches navigationManager through a
   * MapboxNavigationMapView reference.
   */
  public static void injectNavigationManager(MapboxNavigationMapView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
