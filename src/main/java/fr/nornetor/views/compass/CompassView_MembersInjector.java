/*
 * Copies a GeoLocationManager and a NavigationManager from their providers into the matching
 * public fields of a CompassView. injectMembers asks each provider for one instance per call and
 * hands it to a static setter, and either setter can also be called on its own.
 */
package fr.nornetor.views.compass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompassView_MembersInjector implements MembersInjector<CompassView> {
  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public CompassView_MembersInjector(Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public void injectMembers(CompassView instance) {
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  // The annotation records the full name of the field this setter writes,
  // CompassView.geoLocationManager.
  @InjectedFieldSignature("fr.nornetor.views.compass.CompassView.geoLocationManager")
  public static void injectGeoLocationManager(CompassView instance,
      GeoLocationManager geoLocationManager) {
    // Plain field write with no null check: if the provider yields null, the later calls in
    // CompassView.start() and stop() throw NullPointerException.
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.compass.CompassView.navigationManager")
  public static void injectNavigationManager(CompassView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
