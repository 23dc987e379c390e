/*
 * Fills three fields of SettingsDeveloperGeofencingFragment, the map view, location manager and
 * geofence service, from providers given at construction. Unlike the other settings injectors,
 * injectMembers calls no base-class injector, so only these three fields are set. It sets them in
 * the order map view, location manager, geofence service, each through its own static setter.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.views.map.NornetorMapView;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsDeveloperGeofencingFragment_MembersInjector implements MembersInjector<SettingsDeveloperGeofencingFragment> {
  // The map view itself comes from the dependency graph, so each injection takes whatever
  // NornetorMapView this provider returns.
  public final Provider<NornetorMapView> mapViewProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<GeofenceService> geofenceServiceProvider;

  public SettingsDeveloperGeofencingFragment_MembersInjector(
      Provider<NornetorMapView> mapViewProvider,
      Provider<GeoLocationManager> locationManagerProvider,
      Provider<GeofenceService> geofenceServiceProvider) {
    this.mapViewProvider = mapViewProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
  }

  @Override
  public void injectMembers(SettingsDeveloperGeofencingFragment instance) {
    // Each get() runs at injection time, so a provider that fails stops injection and leaves the
    // later fields unset.
    injectMapView(instance, mapViewProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectGeofenceService(instance, geofenceServiceProvider.get());
  }

  // Each static setter assigns its field directly, so mapView, locationManager and geofenceService
  // must stay visible within this package; the annotation names the field written.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment.mapView")
  public static void injectMapView(SettingsDeveloperGeofencingFragment instance,
      NornetorMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment.locationManager")
  public static void injectLocationManager(SettingsDeveloperGeofencingFragment instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment.geofenceService")
  public static void injectGeofenceService(SettingsDeveloperGeofencingFragment instance,
      GeofenceService geofenceService) {
    instance.geofenceService = geofenceService;
  }
}
