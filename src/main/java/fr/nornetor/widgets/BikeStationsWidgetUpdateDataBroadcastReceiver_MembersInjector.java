/*
 * Fills the dependency fields of a bike-station widget update receiver from five providers. The
 * constructor stores one provider per dependency, and injectMembers takes one value from each and
 * hands it to a matching static setter that writes straight into the receiver's field. The static
 * setters can also be called alone to set a single field, for example in a test, without building
 * the injector. Nothing is cached between calls, so each injectMembers call asks every provider
 * again.
 */
package fr.nornetor.widgets;

import dagger.MembersInjector;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;

import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract for one receiver type, holding only providers and
 * never the injected objects themselves.
 */
public final class BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector implements MembersInjector<BikeStationsWidgetUpdateDataBroadcastReceiver> {
  public final Provider<AccountRepository> accountManagerProvider;

  public final Provider<RemoteBikeStationDataSource> bikeStationClientProvider;

  public final Provider<LocalBikeStationDataSource> bikeStationRepositoryProvider;

  public final Provider<LocalUserBikeStationDataSource> userBikeStationRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * The five providers are stored as given and are only read later, inside injectMembers; the
   * constructor calls none of them.
   */
  public BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector(
      Provider<AccountRepository> accountManagerProvider,
      Provider<RemoteBikeStationDataSource> bikeStationClientProvider,
      Provider<LocalBikeStationDataSource> bikeStationRepositoryProvider,
      Provider<LocalUserBikeStationDataSource> userBikeStationRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.bikeStationClientProvider = bikeStationClientProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.userBikeStationRepositoryProvider = userBikeStationRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  /**
   * Assigns the fields in a fixed order: account, remote station source, local station source,
   * user station source, then location manager. If any provider throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(BikeStationsWidgetUpdateDataBroadcastReceiver instance) {
    // Each provider is asked for a value at the moment of injection, so whether the receiver gets
    // a shared or a fresh object depends on how that provider is bound.
    injectAccountManager(instance, accountManagerProvider.get());
    injectBikeStationClient(instance, bikeStationClientProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    injectUserBikeStationRepository(instance, userBikeStationRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Injects the accountManager field with an {@link AccountRepository} instance.
   */
  public static void injectAccountManager(BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      AccountRepository accountManager) {
    // Writes the field directly rather than through a setter, so the receiver's field must be
    // visible within this package and must not be final.
    instance.accountManager = accountManager;
  }

  /**
   * Injects the bikeStationClient field with an {@link RemoteBikeStationDataSource} instance.
   */
  public static void injectBikeStationClient(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance, RemoteBikeStationDataSource bikeStationClient) {
    instance.bikeStationClient = bikeStationClient;
  }

  /**
   * Injects the bikeStationRepository field with an {@link LocalBikeStationDataSource} instance.
   */
  public static void injectBikeStationRepository(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      LocalBikeStationDataSource bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }

  /**
   * Injects the userBikeStationRepository field with an {@link LocalUserBikeStationDataSource} instance.
   */
  public static void injectUserBikeStationRepository(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance,
      LocalUserBikeStationDataSource userBikeStationRepository) {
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
