package fr.nornetor.widgets;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.geolocation.GeoLocationManager;

import javax.inject.Provider;

/**
 * Fills each field of the receiver from its own Provider. The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector implements MembersInjector<BikeStationsWidgetUpdateDataBroadcastReceiver> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<BikeStationClient> bikeStationClientProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  public final Provider<UserBikeStationRepository> userBikeStationRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * The Providers are only stored here. No dependency is resolved until injectMembers runs, so
   * building this injector creates none of them.
   */
  public BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<BikeStationClient> bikeStationClientProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider,
      Provider<UserBikeStationRepository> userBikeStationRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.bikeStationClientProvider = bikeStationClientProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.userBikeStationRepositoryProvider = userBikeStationRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  /**
   * Every call asks each Provider again. Whether receivers share an instance therefore depends on
   * how that Provider is scoped, not on this class. No setter reads another field, so the order of
   * the calls does not matter.
   */
  @Override
  public void injectMembers(BikeStationsWidgetUpdateDataBroadcastReceiver instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectBikeStationClient(instance, bikeStationClientProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    injectUserBikeStationRepository(instance, userBikeStationRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Injects the accountManager field with an {@link AccountManager} instance.
   */
  public static void injectAccountManager(BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Injects the bikeStationClient field with an {@link BikeStationClient} instance.
   */
  public static void injectBikeStationClient(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance, BikeStationClient bikeStationClient) {
    instance.bikeStationClient = bikeStationClient;
  }

  /**
   * Injects the bikeStationRepository field with an {@link BikeStationRepository} instance.
   */
  public static void injectBikeStationRepository(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      BikeStationRepository bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }

  /**
   * Injects the userBikeStationRepository field with an {@link UserBikeStationRepository} instance.
   */
  public static void injectUserBikeStationRepository(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      UserBikeStationRepository userBikeStationRepository) {
    instance.userBikeStationRepository = userBikeStationRepository;
  }

  /**
   * Injects the geoLocationManager field with an {@link GeoLocationManager} instance.
   */
  public static void injectGeoLocationManager(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance, GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
