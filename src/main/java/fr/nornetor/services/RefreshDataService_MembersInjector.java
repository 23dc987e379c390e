/*
 * Fills the dependency fields of a RefreshDataService object from a fixed set of 27 javax.inject
 * Providers. The constructor only stores the providers, and nothing is resolved until
 * injectMembers is called with a target. At that point each provider's get() is invoked once and
 * the result is written into the matching field. The bus goes through
 * BaseService_MembersInjector.injectBus, and the other 26 values go through this class's own
 * static setters, which assign straight to the fields, so those fields must be reachable from this
 * package.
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
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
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
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: one injector is built with its providers and can
 * then be applied to any number of RefreshDataService instances, each call reading values from the
 * providers again.
 */
@QualifierMetadata
@DaggerGenerated
public final class RefreshDataService_MembersInjector implements MembersInjector<RefreshDataService> {
  /**
   * Each field keeps a Provider rather than a resolved object, so whether get() returns a new
   * instance or a shared one is left to the scope of the binding behind it. This one feeds the
   * bus, which is set through the base-service injector rather than by a setter in this class.
   */
  public final Provider<AppBus> busProvider;

  /**
   * prefsProvider through localUserTraceInfoDataSourceProvider map one to one onto the 26 static
   * setters below, in the same order as the calls in injectMembers.
   */
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * The names here don't follow the types: bssManagerProvider supplies a BikeStationRepository,
   * bssRepositoryProvider a LocalBikeStationDataSource and bssProviderRepositoryProvider a
   * LocalBikeStationProviderDataSource, so match them by type when wiring.
   */
  public final Provider<BikeStationRepository> bssManagerProvider;

  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  /**
   * parkingManagerProvider supplies a BikeParkingRepository, which injectParkingManager writes to
   * the field parkingManager.
   */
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

  public final Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider;

  /**
   * Every parameter has a distinct type argument, so passing two providers in the wrong order
   * fails to compile rather than mixing up fields. No argument is checked for null: a null
   * provider is stored as is and only fails, with a NullPointerException, when injectMembers calls
   * get() on it.
   */
  public RefreshDataService_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<BikeStationRepository> bssManagerProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider,
      Provider<BikeParkingRepository> parkingManagerProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<PoiRepository> poiRepositoryProvider, Provider<RideRepository> rideRepositoryProvider,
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
      Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider,
      Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider) {
    // Assignments only: none of the providers is called here, so building the injector never
    // creates any dependency.
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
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
    this.localUserTraceInfoDataSourceProvider = localUserTraceInfoDataSourceProvider;
  }

  /**
   * Calls the providers in field order, bus first, and hands each result straight to its setter.
   * If a get() throws, the fields already written stay set and the later ones keep their previous
   * values, so a failure leaves the target partly injected. Calling this twice on the same
   * instance overwrites every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(RefreshDataService instance) {
    // Unlike the other 26 values, the bus is passed to BaseService_MembersInjector.injectBus
    // rather than to a setter in this class. It is resolved and written before any of
    // RefreshDataService's own fields.
    BaseService_MembersInjector.injectBus(instance, busProvider.get());
    // From here on, each line pairs one provider with the setter of the same name. Adding a
    // dependency needs a new field, a constructor parameter, a line here and a static setter.
    injectPrefs(instance, prefsProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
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
    injectRemotePushNotificationDataSource(instance, remotePushNotificationDataSourceProvider.get());
    injectLocalUserTraceInfoDataSource(instance, localUserTraceInfoDataSourceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.prefs")
  public static void injectPrefs(RefreshDataService instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  /**
   * LocationEventRepository is written right after prefs in injectMembers. No setter here reads
   * another field, so the order of these calls only decides which fields are set if a later
   * provider throws.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.locationEventRepository")
  public static void injectLocationEventRepository(RefreshDataService instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.accountRepository")
  public static void injectAccountRepository(RefreshDataService instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * The GeoLocationManager is stored as is. This injector never calls anything on it or on any
   * other injected object.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.geoLocationManager")
  public static void injectGeoLocationManager(RefreshDataService instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  /**
   * Writes a BikeStationRepository into bssManager. The next setters put the local data sources
   * into bssRepository, localUserBikeStationDataSource and bssProviderRepository.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.bssManager")
  public static void injectBssManager(RefreshDataService instance,
      BikeStationRepository bssManager) {
    instance.bssManager = bssManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.bssRepository")
  public static void injectBssRepository(RefreshDataService instance,
      LocalBikeStationDataSource bssRepository) {
    instance.bssRepository = bssRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.localUserBikeStationDataSource")
  public static void injectLocalUserBikeStationDataSource(RefreshDataService instance,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    instance.localUserBikeStationDataSource = localUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.bssProviderRepository")
  public static void injectBssProviderRepository(RefreshDataService instance,
      LocalBikeStationProviderDataSource bssProviderRepository) {
    instance.bssProviderRepository = bssProviderRepository;
  }

  /**
   * The remote bike-station source gets its own field, separate from the local ones set just
   * above.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.remoteBikeStationDataSource")
  public static void injectRemoteBikeStationDataSource(RefreshDataService instance,
      RemoteBikeStationDataSource remoteBikeStationDataSource) {
    instance.remoteBikeStationDataSource = remoteBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.parkingManager")
  public static void injectParkingManager(RefreshDataService instance,
      BikeParkingRepository parkingManager) {
    instance.parkingManager = parkingManager;
  }

  /**
   * ReportRepository and PoiRepository are written by two separate setters, each touching only its
   * own field.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.reportRepository")
  public static void injectReportRepository(RefreshDataService instance,
      ReportRepository reportRepository) {
    instance.reportRepository = reportRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.poiRepository")
  public static void injectPoiRepository(RefreshDataService instance,
      PoiRepository poiRepository) {
    instance.poiRepository = poiRepository;
  }

  /**
   * Three ride-related values are set in sequence: rideRepository, rideSetRepository and the
   * LocalRideDataSource in localRideDataSource. userRideRepository is set separately further down.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.rideRepository")
  public static void injectRideRepository(RefreshDataService instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.rideSetRepository")
  public static void injectRideSetRepository(RefreshDataService instance,
      RideSetRepository rideSetRepository) {
    instance.rideSetRepository = rideSetRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.localRideDataSource")
  public static void injectLocalRideDataSource(RefreshDataService instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  /**
   * remoteUserDataSource and, later, remotePushNotificationDataSource are the two remote user-side
   * sources this injector sets.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.remoteUserDataSource")
  public static void injectRemoteUserDataSource(RefreshDataService instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.userPlaceRepository")
  public static void injectUserPlaceRepository(RefreshDataService instance,
      UserPlaceRepository userPlaceRepository) {
    instance.userPlaceRepository = userPlaceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.userTripRepository")
  public static void injectUserTripRepository(RefreshDataService instance,
      UserTripRepository userTripRepository) {
    instance.userTripRepository = userTripRepository;
  }

  /**
   * UserBikeStationRepository is set here, apart from the LocalUserBikeStationDataSource written
   * earlier into localUserBikeStationDataSource. Both fields exist side by side on the service.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.userBikeStationRepository")
  public static void injectUserBikeStationRepository(RefreshDataService instance,
      UserBikeStationRepository userBikeStationRepository) {
    instance.userBikeStationRepository = userBikeStationRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.userRideRepository")
  public static void injectUserRideRepository(RefreshDataService instance,
      UserRideRepository userRideRepository) {
    instance.userRideRepository = userRideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.savedItineraryRepository")
  public static void injectSavedItineraryRepository(RefreshDataService instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  /**
   * NavigationManager lands in navigationManager. Like every setter here, it replaces any value
   * the field already had.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.navigationManager")
  public static void injectNavigationManager(RefreshDataService instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * The user-trace values come as three objects: the repository here and two local data sources,
   * one for traces and one for trace info. The last of these closes injectMembers.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.userTraceRepository")
  public static void injectUserTraceRepository(RefreshDataService instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(RefreshDataService instance,
      LocalUserTraceDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  /**
   * The push-notification source is set before the trace-info source, matching the provider order
   * in injectMembers.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.remotePushNotificationDataSource")
  public static void injectRemotePushNotificationDataSource(RefreshDataService instance,
      RemotePushNotificationDataSource remotePushNotificationDataSource) {
    instance.remotePushNotificationDataSource = remotePushNotificationDataSource;
  }

  /**
   * This setter matches the last provider call in injectMembers. A dependency added after it needs
   * its own call there too.
   */
  @InjectedFieldSignature("fr.nornetor.services.RefreshDataService.localUserTraceInfoDataSource")
  public static void injectLocalUserTraceInfoDataSource(RefreshDataService instance,
      LocalUserTraceInfoDataSource localUserTraceInfoDataSource) {
    instance.localUserTraceInfoDataSource = localUserTraceInfoDataSource;
  }
}
