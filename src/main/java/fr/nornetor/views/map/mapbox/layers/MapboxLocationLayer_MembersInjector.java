/*
 * Sets the geoLocationManager field of a MapboxLocationLayer. injectMembers takes one value from
 * the stored provider per call and hands it to the static injectGeoLocationManager, which only
 * writes the field and can also be called directly.
 */
package fr.nornetor.views.map.mapbox.layers;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;

import javax.inject.Provider;

public final class MapboxLocationLayer_MembersInjector implements MembersInjector<MapboxLocationLayer> {
  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public MapboxLocationLayer_MembersInjector(Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(MapboxLocationLayer instance) {
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  public static void injectGeoLocationManager(MapboxLocationLayer instance,
      GeoLocationManager geoLocationManager) {
    // Overwrites any earlier value, null included.
    instance.geoLocationManager = geoLocationManager;
  }
}
