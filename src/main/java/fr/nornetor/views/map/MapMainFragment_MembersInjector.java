/*
 * Injects the dependencies of a MapMainFragment by setting its fields one at a time. The
 * constructor stores one Provider per field. injectMembers then calls get() once on each provider
 * and passes the result to a public static helper that writes a single field, so any helper can
 * also be called alone with a value already in hand. The bus and toast manager are set first
 * through BaseFragment_MembersInjector, then the fragment's own fields in a fixed order. The
 * providers are the only state; they are set once and never changed, so one injector can serve
 * many fragments.
 */
package fr.nornetor.views.map;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

/**
 * Fulfils Dagger's MembersInjector contract for MapMainFragment: it fills fields of an object that
 * already exists and never creates one. The fragment must therefore be constructed before
 * injectMembers is called.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapMainFragment_MembersInjector implements MembersInjector<MapMainFragment> {
  /**
   * Every provider field is public final and assigned once in the constructor; within this class
   * it is read only in injectMembers. None is checked for null, so a null provider fails with a
   * NullPointerException only when injectMembers reaches its get() call.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Named after the fragment field it fills (prefs), not after the type it carries,
   * SharedPreferencesRepository.
   */
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  /**
   * Supplies the Picasso instance that ends up in the fragment's imageLoader field.
   */
  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  /**
   * Yields the NornetorNavigationMapView object itself, so the map view the fragment holds is
   * whatever this provider returns at injection time.
   */
  public final Provider<NornetorNavigationMapView> mapViewProvider;

  /**
   * Named after the fragment field bikeStationManager, though the type delivered is
   * BikeStationRepository. Renaming that field means changing the name here, in its helper and in
   * the helper's InjectedFieldSignature string.
   */
  public final Provider<BikeStationRepository> bikeStationManagerProvider;

  /**
   * bssRepository carries a LocalBikeStationDataSource, while the provider above carries the
   * BikeStationRepository. The two are different types and fill different fields.
   */
  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public final Provider<LocalReportDataSource> localReportDataSourceProvider;

  /**
   * Local and remote sources for reports, rides, bike parking and POIs are separate types, each
   * with its own provider and field. This class never links one to the other.
   */
  public final Provider<RemoteReportDataSource> remoteReportDataSourceProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<RemoteRideDataSource> remoteRideDataSourceProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  public final Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider;

  public final Provider<RemoteBikeParkingDataSource> remoteBikeParkingDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<UserTripRepository> userTripRepositoryProvider;

  /**
   * Fills the fragment field analytics with an AnalyticsTracker. The providers here come from two
   * package roots, fr.nornetor and fr.telronex.nornetor, and are handled the same way.
   */
  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<RemotePoiDataSource> remotePoiDataSourceProvider;

  /**
   * Last of the 33 providers. Adding an injected field means adding a provider field, a
   * constructor parameter and assignment, a line in injectMembers and a static helper, all kept in
   * the same order.
   */
  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  /**
   * Takes the 33 providers in field order and stores them without calling any of them, so no
   * dependency is obtained until injectMembers runs. Every parameter has a distinct Provider type,
   * so passing two providers in swapped positions fails to compile rather than wiring a field to
   * the wrong object.
   */
  public MapMainFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<Picasso> imageLoaderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<NornetorNavigationMapView> mapViewProvider,
      Provider<BikeStationRepository> bikeStationManagerProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<LocalReportDataSource> localReportDataSourceProvider,
      Provider<RemoteReportDataSource> remoteReportDataSourceProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<RemoteRideDataSource> remoteRideDataSourceProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider,
      Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider,
      Provider<RemoteBikeParkingDataSource> remoteBikeParkingDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<UserTripRepository> userTripRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemotePoiDataSource> remotePoiDataSourceProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider) {
    // Plain reference copies; the injector keeps these exact Provider objects for as long as it
    // lives.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.remoteItineraryFeedbackDataSourceProvider = remoteItineraryFeedbackDataSourceProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.mapViewProvider = mapViewProvider;
    this.bikeStationManagerProvider = bikeStationManagerProvider;
    this.bssRepositoryProvider = bssRepositoryProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.localReportDataSourceProvider = localReportDataSourceProvider;
    this.remoteReportDataSourceProvider = remoteReportDataSourceProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.remoteRideDataSourceProvider = remoteRideDataSourceProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
    this.localBikeParkingDataSourceProvider = localBikeParkingDataSourceProvider;
    this.remoteBikeParkingDataSourceProvider = remoteBikeParkingDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.userTripRepositoryProvider = userTripRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.remotePoiDataSourceProvider = remotePoiDataSourceProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
  }

  /**
   * For each field, calls the matching provider's get() exactly once and hands the result to a
   * helper, in the order listed. Whether get() returns a shared object or a new one depends on how
   * that type is bound, not on this class. Calling injectMembers again on the same fragment calls
   * every provider again and overwrites every field. If a get() throws, fields set before it keep
   * their new values and later ones are left untouched.
   */
  @Override
  public void injectMembers(MapMainFragment instance) {
    // bus and toast manager are written through BaseFragment_MembersInjector's static helpers
    // rather than this class's own. Placing these calls first means those two fields are set
    // before any other field below.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // From here on, each field is written by one of this class's own static helpers below, one
    // call per provider.
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectRemoteItineraryFeedbackDataSource(instance, remoteItineraryFeedbackDataSourceProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    // Each helper is a plain field assignment with no side effects. The order of these calls only
    // decides which fields are already set if an earlier get() throws.
    injectMapView(instance, mapViewProvider.get());
    injectBikeStationManager(instance, bikeStationManagerProvider.get());
    injectBssRepository(instance, bssRepositoryProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectLocalPoiCategoryDataSource(instance, localPoiCategoryDataSourceProvider.get());
    injectLocalUserTripDataSource(instance, localUserTripDataSourceProvider.get());
    injectLocalReportDataSource(instance, localReportDataSourceProvider.get());
    injectRemoteReportDataSource(instance, remoteReportDataSourceProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectRemoteRideDataSource(instance, remoteRideDataSourceProvider.get());
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
    injectLocalBikeParkingDataSource(instance, localBikeParkingDataSourceProvider.get());
    injectRemoteBikeParkingDataSource(instance, remoteBikeParkingDataSourceProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectUserTripRepository(instance, userTripRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRemotePoiDataSource(instance, remotePoiDataSourceProvider.get());
    // After this last call, every field listed above holds what its provider returned. The method
    // returns nothing and runs no callback of its own.
    injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
  }

  /**
   * InjectedFieldSignature names, as a fully qualified string, the field this helper writes, and
   * it must match that field's name. The helper is public static so code can set the field without
   * a provider, for example in a test. Writing instance.deepLinkManager directly requires the
   * field to be visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.deepLinkManager")
  public static void injectDeepLinkManager(MapMainFragment instance,
      DeepLinkManager deepLinkManager) {
    // Stores the argument as given: a null argument leaves the field null, and any value already
    // in the field is replaced.
    instance.deepLinkManager = deepLinkManager;
  }

  /**
   * Writes the fragment field prefs; its value comes from prefsProvider in injectMembers.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.prefs")
  public static void injectPrefs(MapMainFragment instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.userOptionsRepository")
  public static void injectUserOptionsRepository(MapMainFragment instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  /**
   * userTraceRepository is a different field from userTraceRecordingService, which is set further
   * down by its own helper.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.userTraceRepository")
  public static void injectUserTraceRepository(MapMainFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.imageLoader")
  public static void injectImageLoader(MapMainFragment instance, Picasso imageLoader) {
    // Stores the Picasso reference as given; nothing here configures or builds the image loader.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.navigationManager")
  public static void injectNavigationManager(MapMainFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.geoLocationManager")
  public static void injectGeoLocationManager(MapMainFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.remoteItineraryFeedbackDataSource")
  public static void injectRemoteItineraryFeedbackDataSource(MapMainFragment instance,
      RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource) {
    instance.remoteItineraryFeedbackDataSource = remoteItineraryFeedbackDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.itineraryClient")
  public static void injectItineraryClient(MapMainFragment instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  /**
   * Only stores the reference to the map view; the helper does not attach, size or start the view.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.mapView")
  public static void injectMapView(MapMainFragment instance, NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }

  /**
   * The field name bikeStationManager holds a BikeStationRepository. The signature string uses the
   * field name, so a rename must update both.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.bikeStationManager")
  public static void injectBikeStationManager(MapMainFragment instance,
      BikeStationRepository bikeStationManager) {
    instance.bikeStationManager = bikeStationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.bssRepository")
  public static void injectBssRepository(MapMainFragment instance,
      LocalBikeStationDataSource bssRepository) {
    // bssRepository holds a LocalBikeStationDataSource, not the repository set by the helper just
    // above.
    instance.bssRepository = bssRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localPoiDataSource")
  public static void injectLocalPoiDataSource(MapMainFragment instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localPoiCategoryDataSource")
  public static void injectLocalPoiCategoryDataSource(MapMainFragment instance,
      LocalPoiCategoryDataSource localPoiCategoryDataSource) {
    instance.localPoiCategoryDataSource = localPoiCategoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localUserTripDataSource")
  public static void injectLocalUserTripDataSource(MapMainFragment instance,
      LocalUserTripDataSource localUserTripDataSource) {
    instance.localUserTripDataSource = localUserTripDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localReportDataSource")
  public static void injectLocalReportDataSource(MapMainFragment instance,
      LocalReportDataSource localReportDataSource) {
    instance.localReportDataSource = localReportDataSource;
  }

  /**
   * The remote report source goes into its own field, separate from localReportDataSource.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.remoteReportDataSource")
  public static void injectRemoteReportDataSource(MapMainFragment instance,
      RemoteReportDataSource remoteReportDataSource) {
    instance.remoteReportDataSource = remoteReportDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localRideDataSource")
  public static void injectLocalRideDataSource(MapMainFragment instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.remoteRideDataSource")
  public static void injectRemoteRideDataSource(MapMainFragment instance,
      RemoteRideDataSource remoteRideDataSource) {
    instance.remoteRideDataSource = remoteRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(MapMainFragment instance,
      LocalRideSetDataSource localRideSetDataSource) {
    instance.localRideSetDataSource = localRideSetDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(MapMainFragment instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  /**
   * Stores the recording service reference only; nothing here starts or binds the service.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapMainFragment instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.accountRepository")
  public static void injectAccountRepository(MapMainFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * NavigationRequestManager and NavigationManager fill two separate fields, each from its own
   * provider.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.navigationRequestManager")
  public static void injectNavigationRequestManager(MapMainFragment instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localBikeParkingDataSource")
  public static void injectLocalBikeParkingDataSource(MapMainFragment instance,
      LocalBikeParkingDataSource localBikeParkingDataSource) {
    instance.localBikeParkingDataSource = localBikeParkingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.remoteBikeParkingDataSource")
  public static void injectRemoteBikeParkingDataSource(MapMainFragment instance,
      RemoteBikeParkingDataSource remoteBikeParkingDataSource) {
    instance.remoteBikeParkingDataSource = remoteBikeParkingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapMainFragment instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  /**
   * UserTripRepository and the LocalUserTripDataSource set earlier fill two different fields.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.userTripRepository")
  public static void injectUserTripRepository(MapMainFragment instance,
      UserTripRepository userTripRepository) {
    instance.userTripRepository = userTripRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.analytics")
  public static void injectAnalytics(MapMainFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.remotePoiDataSource")
  public static void injectRemotePoiDataSource(MapMainFragment instance,
      RemotePoiDataSource remotePoiDataSource) {
    instance.remotePoiDataSource = remotePoiDataSource;
  }

  /**
   * Last helper, matching the last call in injectMembers. A new injected field needs its own
   * helper in this same shape.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainFragment.userInterruptionService")
  public static void injectUserInterruptionService(MapMainFragment instance,
      UserInterruptionService userInterruptionService) {
    instance.userInterruptionService = userInterruptionService;
  }
}
