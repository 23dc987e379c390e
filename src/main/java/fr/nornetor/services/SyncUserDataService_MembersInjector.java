/*
 * Copies dependencies into the @Inject fields of SyncUserDataService. The constructor stores one
 * Provider per dependency: the event bus first, then one for each service field in declaration
 * order. injectMembers calls get() on each provider and passes the result to a public static
 * setter that assigns one field. The bus is the exception, since its field belongs to the base
 * service; it goes through BaseService_MembersInjector.injectBus. Nothing is requested until
 * injectMembers runs, and each run asks every provider again.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for SyncUserDataService. It holds providers, not objects, so the same
 * injector can serve any number of service objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class SyncUserDataService_MembersInjector implements MembersInjector<SyncUserDataService> {
  /**
   * Supplies the bus field declared in the base service. That is why no setter for it exists in
   * this class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<BikeStationRepository> bssManagerProvider;

  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  public final Provider<BikeParkingRepository> parkingManagerProvider;

  public final Provider<ReportRepository> reportRepositoryProvider;

  public final Provider<PoiRepository> poiRepositoryProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<RideSetRepository> rideSetRepositoryProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<UserPlaceRepository> userPlaceRepositoryProvider;

  public final Provider<UserTripRepository> userTripRepositoryProvider;

  public final Provider<UserBikeStationRepository> userBikeStationRepositoryProvider;

  public final Provider<UserRideRepository> userRideRepositoryProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider;

  public final Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider;

  public SyncUserDataService_MembersInjector(Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<BikeStationRepository> bssManagerProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider,
      Provider<BikeParkingRepository> parkingManagerProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<PoiRepository> poiRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideSetRepository> rideSetRepositoryProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<UserPlaceRepository> userPlaceRepositoryProvider,
      Provider<UserTripRepository> userTripRepositoryProvider,
      Provider<UserBikeStationRepository> userBikeStationRepositoryProvider,
      Provider<UserRideRepository> userRideRepositoryProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider,
      Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider) {
    // Only stores the providers; no dependency is created and no null check is made at this point.
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.bssManagerProvider = bssManagerProvider;
    this.bssRepositoryProvider = bssRepositoryProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
    this.bssProviderRepositoryProvider = bssProviderRepositoryProvider;
    this.remoteBikeStationDataSourceProvider = remoteBikeStationDataSourceProvider;
    this.parkingManagerProvider = parkingManagerProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.rideSetRepositoryProvider = rideSetRepositoryProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
    this.userTripRepositoryProvider = userTripRepositoryProvider;
    this.userBikeStationRepositoryProvider = userBikeStationRepositoryProvider;
    this.userRideRepositoryProvider = userRideRepositoryProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.remotePushNotificationDataSourceProvider = remotePushNotificationDataSourceProvider;
  }

  /**
   * Runs once per service object, before onStartCommand can read the fields. Every provider's
   * get() is called on each run, so whether two services share an object depends on each binding's
   * scope, not on this class.
   */
  @Override
  public void injectMembers(SyncUserDataService instance) {
    // The bus is set first through the base injector. No later step reads it, so this order
    // carries no dependency between fields.
    BaseService_MembersInjector.injectBus(instance, busProvider.get());
    // The remaining fields follow the service's declaration order. If a provider's get() throws,
    // injection stops there and the later fields stay unset.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectBssManager(instance, bssManagerProvider.get());
    injectBssRepository(instance, bssRepositoryProvider.get());
    injectLocalUserBikeStationDataSource(instance, localUserBikeStationDataSourceProvider.get());
    injectBssProviderRepository(instance, bssProviderRepositoryProvider.get());
    injectRemoteBikeStationDataSource(instance, remoteBikeStationDataSourceProvider.get());
    injectParkingManager(instance, parkingManagerProvider.get());
    injectReportRepository(instance, reportRepositoryProvider.get());
    injectPoiRepository(instance, poiRepositoryProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectRideSetRepository(instance, rideSetRepositoryProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
    injectUserTripRepository(instance, userTripRepositoryProvider.get());
    injectUserBikeStationRepository(instance, userBikeStationRepositoryProvider.get());
    injectUserRideRepository(instance, userRideRepositoryProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectLocalUserTraceDataSource(instance, localUserTraceDataSourceProvider.get());
    // Final step. After it, each field holds whatever its provider returned.
    injectRemotePushNotificationDataSource(instance, remotePushNotificationDataSourceProvider.get());
  }

  /**
   * Each static setter writes one field directly, which works only while the field is visible from
   * this package. The annotation records the target field's fully qualified name. Being public and
   * static, a setter can be reused by another injector, as injectBus is reused above.
   * accountRepository drives the connection, registration and availability checks in the service.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.accountRepository")
  public static void injectAccountRepository(SyncUserDataService instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * geoLocationManager receives a GeoLocationManager, assigned like the other fields.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.geoLocationManager")
  public static void injectGeoLocationManager(SyncUserDataService instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  /**
   * The field named bssManager receives a BikeStationRepository. The names of this and the next
   * fields do not match their types, so trace them by type.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.bssManager")
  public static void injectBssManager(SyncUserDataService instance,
      BikeStationRepository bssManager) {
    instance.bssManager = bssManager;
  }

  /**
   * The field named bssRepository receives a LocalBikeStationDataSource.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.bssRepository")
  public static void injectBssRepository(SyncUserDataService instance,
      LocalBikeStationDataSource bssRepository) {
    instance.bssRepository = bssRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.localUserBikeStationDataSource")
  public static void injectLocalUserBikeStationDataSource(SyncUserDataService instance,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    instance.localUserBikeStationDataSource = localUserBikeStationDataSource;
  }

  /**
   * The field named bssProviderRepository receives a LocalBikeStationProviderDataSource.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.bssProviderRepository")
  public static void injectBssProviderRepository(SyncUserDataService instance,
      LocalBikeStationProviderDataSource bssProviderRepository) {
    instance.bssProviderRepository = bssProviderRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.remoteBikeStationDataSource")
  public static void injectRemoteBikeStationDataSource(SyncUserDataService instance,
      RemoteBikeStationDataSource remoteBikeStationDataSource) {
    instance.remoteBikeStationDataSource = remoteBikeStationDataSource;
  }

  /**
   * The field named parkingManager receives a BikeParkingRepository.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.parkingManager")
  public static void injectParkingManager(SyncUserDataService instance,
      BikeParkingRepository parkingManager) {
    instance.parkingManager = parkingManager;
  }

  /**
   * automaticRefresh calls sync() on this repository for every run that has a network connection.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.reportRepository")
  public static void injectReportRepository(SyncUserDataService instance,
      ReportRepository reportRepository) {
    instance.reportRepository = reportRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.poiRepository")
  public static void injectPoiRepository(SyncUserDataService instance, PoiRepository poiRepository) {
    instance.poiRepository = poiRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.rideRepository")
  public static void injectRideRepository(SyncUserDataService instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.rideSetRepository")
  public static void injectRideSetRepository(SyncUserDataService instance,
      RideSetRepository rideSetRepository) {
    instance.rideSetRepository = rideSetRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.localRideDataSource")
  public static void injectLocalRideDataSource(SyncUserDataService instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  /**
   * This data source serves the account request in loadAccount, keyed by the current user's id.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SyncUserDataService instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  /**
   * This setter and the next four supply the five repositories that automaticRefresh refreshes for
   * a connected user. Their callbacks drive the completion count that stops the service.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.userPlaceRepository")
  public static void injectUserPlaceRepository(SyncUserDataService instance,
      UserPlaceRepository userPlaceRepository) {
    instance.userPlaceRepository = userPlaceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.userTripRepository")
  public static void injectUserTripRepository(SyncUserDataService instance,
      UserTripRepository userTripRepository) {
    instance.userTripRepository = userTripRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.userBikeStationRepository")
  public static void injectUserBikeStationRepository(SyncUserDataService instance,
      UserBikeStationRepository userBikeStationRepository) {
    instance.userBikeStationRepository = userBikeStationRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.userRideRepository")
  public static void injectUserRideRepository(SyncUserDataService instance,
      UserRideRepository userRideRepository) {
    instance.userRideRepository = userRideRepository;
  }

  /**
   * The last of the five refreshed repositories. Adding a sixth here without adding it in
   * automaticRefresh would leave it unrefreshed.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.savedItineraryRepository")
  public static void injectSavedItineraryRepository(SyncUserDataService instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  /**
   * navigationManager receives a NavigationManager through the same direct assignment.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.navigationManager")
  public static void injectNavigationManager(SyncUserDataService instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.userTraceRepository")
  public static void injectUserTraceRepository(SyncUserDataService instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  /**
   * The local user trace data source is assigned next, right after the user trace repository.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(SyncUserDataService instance,
      LocalUserTraceDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  /**
   * Last field in declaration order. If the field is renamed, the signature string must change
   * with it.
   */
  @InjectedFieldSignature("fr.nornetor.services.SyncUserDataService.remotePushNotificationDataSource")
  public static void injectRemotePushNotificationDataSource(SyncUserDataService instance,
      RemotePushNotificationDataSource remotePushNotificationDataSource) {
    instance.remotePushNotificationDataSource = remotePushNotificationDataSource;
  }
}
