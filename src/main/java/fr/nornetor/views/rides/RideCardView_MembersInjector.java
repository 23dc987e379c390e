/*
 * Fills RideCardView's injected fields from providers. It holds one provider per dependency.
 * injectMembers pulls a value from each with get() and assigns it through a static setter for each
 * field, starting with the bus field that belongs to the base card view. The setters can also be
 * called on their own, as BaseCardView_MembersInjector.injectBus is here for the inherited bus.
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
public final class RideCardView_MembersInjector implements MembersInjector<RideCardView> {
  /**
   * Supplies the bus, which is set through the base card view's injector because RideCardView does
   * not declare that field.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public RideCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideCardView rideCardView) {
    // Each get() may return a new or a shared instance, depending on how that binding is scoped.
    BaseCardView_MembersInjector.injectBus(rideCardView, busProvider.get());
    injectGeoLocationManager(rideCardView, geoLocationManagerProvider.get());
    injectLocalRideDataSource(rideCardView, localRideDataSourceProvider.get());
    injectLocalRideThemeDataSource(rideCardView, localRideThemeDataSourceProvider.get());
    injectImageLoader(rideCardView, imageLoaderProvider.get());
    injectPrefs(rideCardView, prefsProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("fr.nornetor.views.rides.RideCardView.geoLocationManager")
  public static void injectGeoLocationManager(RideCardView instance,
      GeoLocationManager geoLocationManager) {
    // A plain field write, which works because the field is protected and this class is in the
    // same package.
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideCardView.localRideDataSource")
  public static void injectLocalRideDataSource(RideCardView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideCardView.localRideThemeDataSource")
  public static void injectLocalRideThemeDataSource(RideCardView instance,
      LocalRideThemeDataSource localRideThemeDataSource) {
    instance.localRideThemeDataSource = localRideThemeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideCardView.imageLoader")
  public static void injectImageLoader(RideCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideCardView.prefs")
  public static void injectPrefs(RideCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
