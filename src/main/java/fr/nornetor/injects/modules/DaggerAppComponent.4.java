package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;
import fr.nornetor.NativeConfig;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.account.webservices.RegistrationClient;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.managers.UserPlaceManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceInfoRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment_MembersInjector;
import fr.nornetor.views.common.PhotoListFragment;
import fr.nornetor.views.common.PhotoListFragment_MembersInjector;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.pois.PoiListFragment;
import fr.nornetor.views.pois.PoiListFragment_MembersInjector;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.reports.ReportCreationFragment_MembersInjector;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsCrispFragment;
import fr.nornetor.views.settings.SettingsCrispFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by filling in the injectable fields of views and fragments from the
 * provider fields below. Each inject method sets base-class members first, then any intermediate
 * class, then the concrete class. Keep that order so a subclass injector never sees unset base
 * members, and returns the same instance it was given.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field must be assigned before any inject method runs. A null field fails with a
   * NullPointerException at its first get() call, partway through injecting an instance.
   */
  public Provider<Analytics> provideAnalyticsProvider;
  /**
   * Supplies a PushNotificationClient despite the field name. Renaming either side needs care,
   * because the auth fragment reads this field for its push notification client.
   */
  public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;
  public Provider<NativeConfig> provideNativeConfigProvider;
  public Provider<ToastManager> provideToastManagerProvider;
  public Provider<AbTestingRepository> provideAbTestRepositoryProvider;

  public Provider<AccountManager> provideAccountManagerProvider;
  public Provider<Picasso> providePicassoProvider;

  public Provider<AppBus> provideBusProvider;

  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;

  public Provider<BikeStationManager> provideBikeStationManagerProvider;
  public Provider<PoiRepository> providePoiRepositoryProvider;
  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;
  public Provider<PoiManager> providePoiManagerProvider;
  public Provider<RideManager> provideRideManagerProvider;
  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;
  public Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  public Provider<UserTraceManager> provideUserTraceManagerProvider;
  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;
  public Provider<UserTraceInfoRepository> provideUserTraceInfoRepositoryProvider;

  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;
  public Provider<ReportManager> provideReportManagerProvider;
  public Provider<ReportRepository> provideReportRepositoryProvider;
  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;
  public Provider<ReportClient> provideReportClientProvider;

  /**
   * Shared by the Google sign-in fragment and the address search fragment. These are the only two
   * inject methods here that take the raw HTTP client.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<AuthenticationClient> provideAuthenticationClientProvider;
  public Provider<UserClient> provideUserClientProvider;
  public Provider<RegistrationClient> provideRegistrationClientProvider;

  /**
   * Yields a GeoLocationManager. Every fragment that injects a location or geolocation manager
   * reads it from this one field.
   */
  public Provider<GeoLocationManager> provideLocationManagerProvider;
  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;
  public Provider<GeofencingManager> provideGeofencingManagerProvider;
  public Provider<Speecher> provideSpeecherProvider;
  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;

  /**
   * This is a frame layout, not a fragment, so it goes through the BaseFrameLayout injector and
   * receives only the bus and toast manager.
   */
  public final MapItineraryWaypointDraggableListView injectMapItineraryWaypointDraggableListView(
      MapItineraryWaypointDraggableListView instance) {
    // get() is called once per injected field. If a provider hands out a new object on each call,
    // two fields fed from the same provider in one method may hold different instances.
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Covers the plain account authentication screen. It needs the registration, authentication,
   * user and push notification clients as well as the account manager.
   */
  public final MyAccountAuthenticationFragment injectMyAccountAuthenticationFragment(
      MyAccountAuthenticationFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectRegistrationClient(
        instance, provideRegistrationClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectPushNotificationClient(
        instance, provideDeviceNotificationTokenClientProvider.get());
    // This class has its own toast manager setter apart from the base one set above. Both read
    // provideToastManagerProvider, each through a separate get().
    MyAccountAuthenticationFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The Facebook, Google and Apple sign-in fragments share the base members plus the
   * authentication client and analytics. Only the Google one also takes an OkHttpClient.
   */
  public final MyAccountAuthenticationFacebookFragment injectMyAccountAuthenticationFacebookFragment(
      MyAccountAuthenticationFacebookFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationFacebookFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationFacebookFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final MyAccountAuthenticationGoogleFragment injectMyAccountAuthenticationGoogleFragment(
      MyAccountAuthenticationGoogleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    return instance;
  }

  public final MyAccountAuthenticationAppleFragment injectMyAccountAuthenticationAppleFragment(
      MyAccountAuthenticationAppleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationAppleFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationAppleFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * The report screen takes the widest set of report dependencies here: manager, report and report
   * type repositories, client, reverse geocoding and prefs.
   */
  public final ReportCreationFragment injectReportCreationFragment(ReportCreationFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    // The image loader field is typed as Picasso and filled from the Picasso provider.
    ReportCreationFragment_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
    ReportCreationFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    // The map view comes from getNornetorMapView(), not from a provider field. It is fetched once
    // per injection like the other values.
    ReportCreationFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    ReportCreationFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    ReportCreationFragment_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    ReportCreationFragment_MembersInjector.injectReportRepository(
        instance, provideReportRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    ReportCreationFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    return instance;
  }

  /**
   * The POI list needs only the base members, the location manager and the POI repository.
   */
  public final PoiListFragment injectPoiListFragment(PoiListFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    PoiListFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    PoiListFragment_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    return instance;
  }

  /**
   * The photo list adds only the location manager to the base members.
   */
  public final PhotoListFragment injectPhotoListFragment(PhotoListFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    PhotoListFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * The search-on-map fragment gets the bike station repository and manager through its Bss-named
   * setters. It also gets the shared HTTP client, under the setter name injectClient.
   */
  public final SearchGeoAddressOnMapFragment injectSearchGeoAddressOnMapFragment(
      SearchGeoAddressOnMapFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectClient(
        instance, provideOkHttpClientProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    SearchGeoAddressOnMapFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectBssRepository(
        instance, provideBikeStationRepositoryProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectBssManager(
        instance, provideBikeStationManagerProvider.get());
    return instance;
  }

  /**
   * A preference fragment, so base members go through BasePreferenceFragment_MembersInjector. A
   * member added to BaseFragment alone would not reach it.
   */
  public final SettingsDeveloperFragment injectSettingsDeveloperFragment(
      SettingsDeveloperFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectBssManager(
        instance, provideBikeStationManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserPlaceManager(
        instance, provideUserPlaceManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectAbTestingRepository(
        instance, provideAbTestRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectGeofencingManager(
        instance, provideGeofencingManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceInfoRepository(
        instance, provideUserTraceInfoRepositoryProvider.get());
    // Unlike the other map-using screens, this one is given getNornetorNavigationMapView() instead
    // of getNornetorMapView().
    SettingsDeveloperFragment_MembersInjector.injectMapView(instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * A preference fragment, so it uses the BasePreferenceFragment injector like the other
   * preference screens.
   */
  public final SettingsDeveloperDataFragment injectSettingsDeveloperDataFragment(
      SettingsDeveloperDataFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    return instance;
  }

  /**
   * Named like a settings screen but injected through BaseFragment_MembersInjector. The base
   * injector must match the class's actual superclass, or the base members stay unset.
   */
  public final SettingsDeveloperGeofencingFragment injectSettingsDeveloperGeofencingFragment(
      SettingsDeveloperGeofencingFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectMapView(
        instance, getNornetorMapView());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectGeofencingManager(
        instance, provideGeofencingManagerProvider.get());
    return instance;
  }

  /**
   * Also injected through BaseFragment_MembersInjector, like the geofencing screen above. It adds
   * only the account manager.
   */
  public final SettingsCrispFragment injectSettingsCrispFragment(SettingsCrispFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SettingsCrispFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * A preference fragment that alone among these methods receives NativeConfig. It also shares the
   * trace, location event and speech dependencies with the developer screen.
   */
  public final SettingsHelpAndCommentsFragment injectSettingsHelpAndCommentsFragment(
      SettingsHelpAndCommentsFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectNativeConfig(
        instance, provideNativeConfigProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceInfoRepository(
        instance, provideUserTraceInfoRepositoryProvider.get());
    return instance;
  }

  /**
   * Three injector levels run here in order: BasePreferenceFragment, then
   * SettingsBaseUserAccountFragment, then the concrete class.
   */
  public final SettingsNavigationFragment injectSettingsNavigationFragment(
      SettingsNavigationFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    // The account manager and user client are set through
    // SettingsBaseUserAccountFragment_MembersInjector, the intermediate class's injector. Another
    // fragment under that class needs the same step.
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsNavigationFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsNavigationFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    return instance;
  }
}
