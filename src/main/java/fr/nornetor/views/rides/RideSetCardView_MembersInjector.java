/*
 * Fills the injectable fields of a RideSetCardView from six providers passed in at construction.
 * injectMembers takes one value from each provider and hands it to a static setter. It starts with
 * the bus field that belongs to the base card view, which is set through
 * BaseCardView_MembersInjector, then this class's own fields. The static setters write straight
 * into the view's fields, so each can also be called alone to set a single field.
 */
package fr.nornetor.views.rides;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RideSetCardView_MembersInjector implements MembersInjector<RideSetCardView> {
  // Providers are kept rather than instances, so each injectMembers call asks them again; whether
  // that returns a shared or a fresh object depends on the provider's binding.
  public final Provider<AppBus> busProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public RideSetCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideSetCardView instance) {
    // The inherited bus field is set before the view's own fields; none of these setters reads
    // another field, so the order carries no dependency between them.
    BaseCardView_MembersInjector.injectBus(instance, busProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Each static setter assigns with no null check and reaches the field directly from this
  // package, so the field on RideSetCardView must not be private.
  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetCardView.geoLocationManager")
  public static void injectGeoLocationManager(RideSetCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetCardView.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(RideSetCardView instance,
      LocalRideSetDataSource localRideSetDataSource) {
    instance.localRideSetDataSource = localRideSetDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetCardView.localRideDataSource")
  public static void injectLocalRideDataSource(RideSetCardView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetCardView.imageLoader")
  public static void injectImageLoader(RideSetCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetCardView.prefs")
  public static void injectPrefs(RideSetCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
