/*
 * Sets the injected fields of a RideSearchCardView from one provider per dependency. injectMembers
 * sets the bus first, through the base card's injector. It then sets geolocation, ride themes,
 * rides, the image loader and preferences, in that order. Each provider is asked once per
 * injection, so repeated injections get whatever instances the providers' scoping yields. The
 * static inject methods each write exactly one field.
 */
package fr.nornetor.views.rides;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RideSearchCardView_MembersInjector implements MembersInjector<RideSearchCardView> {
  /**
   * The bus field belongs to the base card, so it is written by that class's injector rather than
   * by a method here.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * The argument order must match the provider fields one to one; they are stored without checks.
   */
  public RideSearchCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideSearchCardView instance) {
    // Every dependency is fetched from its provider at this moment, not when the injector is
    // built.
    BaseCardView_MembersInjector.injectBus(instance, busProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideThemeDataSource(instance, localRideThemeDataSourceProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The annotation names the exact field this method writes; it must match the field declared in
   * RideSearchCardView.
   */
  @InjectedFieldSignature("fr.nornetor.views.rides.RideSearchCardView.geoLocationManager")
  public static void injectGeoLocationManager(RideSearchCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSearchCardView.localRideThemeDataSource")
  public static void injectLocalRideThemeDataSource(RideSearchCardView instance,
      LocalRideThemeDataSource localRideThemeDataSource) {
    instance.localRideThemeDataSource = localRideThemeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSearchCardView.localRideDataSource")
  public static void injectLocalRideDataSource(RideSearchCardView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSearchCardView.imageLoader")
  public static void injectImageLoader(RideSearchCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSearchCardView.prefs")
  public static void injectPrefs(RideSearchCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
