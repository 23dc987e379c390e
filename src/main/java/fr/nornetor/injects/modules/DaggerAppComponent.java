package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import fr.nornetor.NativeConfig;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.account.webservices.RegistrationClient;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerFeedBackManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.battery.DeviceBatteryManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.webservices.GeocodingClient;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.repositories.ItineraryRequestHistoryRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryFeedbackClient;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.webservices.BikeParkingClient;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiLabelRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.webservices.PoiClient;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportSourceRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.reports.webservices.ReviewClient;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.webservices.RideClient;
import fr.nornetor.core.rides.webservices.RideSetClient;
import fr.nornetor.core.search.repositories.SearchHistoryRepository;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component; initialize builds each provider from the modules of the builder.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The same module object the builder held, also passed to the factories in initialize. It is
   * assigned near the end of initialize, so it stays null while the providers are being built.
   */
  public WebServicesModule webServicesModule;

  /**
   * Module kept from the builder; assigned only after every MainModule factory has already
   * captured builder.mainModule.
   */
  public MainModule mainModule;

  /**
   * Module kept from the builder. It is assigned partway through initialize, after the
   * ItineraryNavigationModule factories that need it at lines 232, 233 and 240, and before those
   * at lines 300 to 302, which also read it from builder.
   */
  public ItineraryNavigationModule itineraryNavigationModule;

  public Provider<NativeConfig> provideNativeConfigProvider;

  public Provider<Analytics> provideAnalyticsProvider;

  public Provider<AppBus> provideBusProvider;

  public Provider<AccelerometerSensorManager> provideAccelerometerSensorManagerProvider;

  public Provider<GeoLocationManager> provideLocationManagerProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Retrofit> provideRestAdapterProvider;

  public Provider<DeviceBatteryManager> provideDeviceBatteryManagerProvider;

  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;

  public Provider<ReportRepository> provideReportRepositoryProvider;

  public Provider<ReportSourceRepository> provideReportSourceRepositoryProvider;

  public Provider<ReportClient> provideReportClientProvider;

  public Provider<LiveTrackerReportFeedBackManager> provideLiveTrackerReportFeedBackManagerProvider;

  public Provider<LiveTrackerFeedBackManager> provideLiveTrackerFeedBackManagerProvider;

  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;

  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;

  public Provider<ItineraryClient> provideItineraryClientProvider;

  public Provider<NavigationManager> provideNavigationGuideManagerProvider;

  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;

  public Provider<BikeStationProviderRepository> provideBikeStationProviderRepositoryProvider;

  public Provider<BikeStationClient> provideBssClientProvider;

  public Provider<BikeStationManager> provideBikeStationManagerProvider;

  public Provider<RideRepository> provideRideRepositoryProvider;

  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;

  public Provider<RideClient> provideRideClientProvider;

  public Provider<RideManager> provideRideManagerProvider;

  public Provider<BikeParkingRepository> provideBikeParkingRepositoryProvider;

  public Provider<BikeParkingClient> provideParkingsClientProvider;

  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;

  public Provider<PoiCategoryRepository> providePoiCategoryRepositoryProvider;

  public Provider<PoiRepository> providePoiRepositoryProvider;

  public Provider<PoiLabelRepository> providePoiLabelRepositoryProvider;

  public Provider<PoiClient> providePoiClientProvider;

  public Provider<PoiManager> providePoiManagerProvider;

  public Provider<GeocodingClient> provideGeocodingClientProvider;

  public Provider<DeepLinkManager> provideDeepLinkManagerProvider;

  public Provider<CommunityGroupClient> provideCommunityGroupClientProvider;

  public Provider<CommunityManager> provideCommunityGroupManagerProvider;

  public Provider<Picasso> providePicassoProvider;

  public Provider<SearchHistoryRepository> provideGeoAddressSearchHistoryRepositoryProvider;

  public Provider<ItineraryRequestHistoryRepository> provideItineraryRequestHistoryRepositoryProvider;

  public Provider<ItineraryFeedbackClient> provideItineraryFeedbackClientProvider;

  public Provider<NavigationRequestManager> provideNavigationRequestManagerProvider;

  public Provider<GeoAggloRepository> provideGeoAggloRepositoryProvider;

  public Provider<AbTestingRepository> provideAbTestRepositoryProvider;

  public Provider<AbTestingClient> provideAbTestingClientProvider;

  public Provider<RegistrationClient> provideRegistrationClientProvider;

  public Provider<AuthenticationClient> provideAuthenticationClientProvider;

  public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;

  public Provider<ReportManager> provideReportManagerProvider;

  public Provider<GeofencingManager> provideGeofencingManagerProvider;

  public Provider<FileDownloadManager> provideFileDownloadManagerProvider;

  public Provider<ReviewClient> provideReviewClientProvider;

  public Provider<NavigationNotificationFeedBackManager> provideNavigationNotificationManagerProvider;

  public Provider<NavigationVoiceFeedBackManager> provideNavigationVoiceGuideManagerProvider;

  public Provider<NavigationVibrationFeedBackManager> provideNavigationVibrationManagerProvider;

  /**
   * Held as the bare factory type rather than a DoubleCheck wrapper. Each get() goes back to the
   * module's provide method instead of returning a cached instance.
   */
  public MainModule_ProvideExecutorFactory provideExecutorProvider;

  /**
   * Bare factory like provideExecutorProvider. Every consumer of this field calls the module's
   * builder method on its own get() rather than sharing one cached result. Those consumers are the
   * OkHttp client, the itinerary client, the saved itinerary client and Picasso.
   */
  public WebServicesModule_ProvideOkHttpClientBuilderFactory provideOkHttpClientBuilderProvider;

  public Provider<RideSetClient> provideRideSetClientProvider;

  /**
   * Builds every provider once, in dependency order. Each factory's create call receives the
   * current value of the provider fields it is given. Java evaluates those arguments at the moment
   * of the call, so a field that is assigned further down would be passed as null. When adding or
   * moving a line, keep it below every provider it takes. Most entries are wrapped in
   * DoubleCheck.provider. That wrapper builds the instance lazily on the first get() and then
   * returns that same instance for the life of this component, with locking so that concurrent
   * first calls still yield one object.
   */
  public final void initialize(final Builder builder) {
    // Depends on nothing but the module, so it can sit first. The cached NativeConfig is created
    // only when something first asks for it.
    this.provideNativeConfigProvider = DoubleCheck.provider(MainModule_ProvideNativeConfigFactory.create(builder.mainModule));
    // The shared preference repository feeds most of the providers below. It has to stay ahead of
    // all of them, or they receive null.
    this.provideSharedPreferenceRepositoryProvider = DoubleCheck.provider(MainModule_ProvideSharedPreferenceRepositoryFactory.create(builder.mainModule));
    // Analytics and the user trace logger both take the preference repository assigned just above.
    this.provideAnalyticsProvider = DoubleCheck.provider(MainModule_ProvideAnalyticsFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    this.provideUserTraceLoggerProvider = DoubleCheck.provider(MainModule_ProvideUserTraceLoggerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    this.provideBusProvider = DoubleCheck.provider(MainModule_ProvideBusFactory.create(builder.mainModule));
    this.provideRotationSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRotationSensorManagerFactory.create(builder.managerModule));
    this.provideAccelerometerSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccelerometerSensorManagerFactory.create(builder.managerModule));
    // Takes the bus, the logger, and both sensor managers. All of them must already be assigned,
    // which is why lines 210 to 212 come first.
    this.provideLocationManagerProvider = DoubleCheck.provider(MainModule_ProvideLocationManagerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideUserTraceLoggerProvider, provideRotationSensorManagerProvider, provideAccelerometerSensorManagerProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccountManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider));
    this.provideRoomDatabaseProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomDatabaseFactory.create(builder.repositoryModule));
    // Not wrapped in DoubleCheck. The location event repository, the Retrofit adapter and the
    // saved itinerary client each call through to the module method on get().
    this.provideExecutorProvider = MainModule_ProvideExecutorFactory.create(builder.mainModule);
    this.provideLocationEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocationEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider, provideRoomDatabaseProvider, provideExecutorProvider));
    this.provideUserTraceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    // Not wrapped, and it takes the account manager from line 214. Consumers that hold this
    // provider never share a cached value from it.
    this.provideOkHttpClientBuilderProvider = WebServicesModule_ProvideOkHttpClientBuilderFactory.create(builder.webServicesModule, provideAccountManagerProvider);
    // The single cached OkHttpClient is built from the builder provider, preferences and account
    // manager, so lines 207, 214 and 219 must precede it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(WebServicesModule_ProvideOkHttpClientFactory.create(builder.webServicesModule, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider));
    // Retrofit is cached once on top of the cached OkHttpClient and the executor provider. Every
    // client below that takes provideRestAdapterProvider depends on this line staying above it.
    this.provideRestAdapterProvider = DoubleCheck.provider(WebServicesModule_ProvideRestAdapterFactory.create(builder.webServicesModule, provideOkHttpClientProvider, provideSharedPreferenceRepositoryProvider, provideExecutorProvider));
    this.provideUserClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserClientFactory.create(builder.webServicesModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    // Takes the user client from line 222, which in turn needs the Retrofit provider. Moving this
    // above line 221 would pass a null user client provider.
    this.provideUserOptionsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserOptionsManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserClientProvider));
    // Takes the trace repository and options manager from lines 218 and 223.
    this.provideUserTraceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserTraceManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideAccountManagerProvider, provideUserOptionsManagerProvider, provideUserTraceRepositoryProvider));
    this.provideUserTraceEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideUserTraceInfoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceInfoRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideDeviceBatteryManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceBatteryManagerFactory.create(builder.managerModule));
    this.provideReportTypeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportTypeRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Needs the report type repository from line 228.
    this.provideReportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider, provideReportTypeRepositoryProvider));
    this.provideReportSourceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportSourceRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The report client takes three report repositories plus bus, account and Retrofit, so lines
    // 228 to 230 must come first.
    this.provideReportClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReportClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideReportRepositoryProvider, provideReportTypeRepositoryProvider, provideReportSourceRepositoryProvider));
    // Chains into line 233 and then line 234. The report feedback manager needs the report client,
    // the feedback manager needs it, and the activity tracker needs the feedback manager.
    this.provideLiveTrackerReportFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerReportFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider, provideReportClientProvider));
    this.provideLiveTrackerFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLiveTrackerReportFeedBackManagerProvider));
    // Ten dependencies, all assigned between lines 207 and 233. Any new dependency added here must
    // also be assigned above this line.
    this.provideActivityTrackerManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityTrackerManagerFactory.create(builder.managerModule, provideBusProvider, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideLocationEventRepositoryProvider, provideUserTraceRepositoryProvider, provideUserTraceManagerProvider, provideUserTraceEventRepositoryProvider, provideUserTraceInfoRepositoryProvider, provideDeviceBatteryManagerProvider, provideLiveTrackerFeedBackManagerProvider));
    // Uses the activity tracker from line 234 and the options manager from line 223.
    this.provideActivityRecognitionManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityRecognitionManagerFactory.create(builder.managerModule, provideUserTraceLoggerProvider, provideActivityTrackerManagerProvider, provideUserOptionsManagerProvider, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider));
    // Needs analytics from line 208 besides preferences and the bus.
    this.provideFirebaseRemoteConfigManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFirebaseRemoteConfigManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAnalyticsProvider, provideBusProvider));
    this.provideToastManagerProvider = DoubleCheck.provider(MainModule_ProvideToastManagerFactory.create(builder.mainModule));
    this.provideSpeecherProvider = DoubleCheck.provider(MainModule_ProvideSpeecherFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    // Receives the builder provider, not provideOkHttpClientProvider. It therefore does not get
    // the cached client from line 220 through this wiring.
    this.provideItineraryClientProvider = DoubleCheck.provider(WebServicesModule_ProvideItineraryClientFactory.create(builder.webServicesModule, provideAccountManagerProvider, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider));
    // The navigation guide manager depends only on the itinerary client from line 239.
    this.provideNavigationGuideManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationGuideManagerFactory.create(builder.itineraryNavigationModule, provideItineraryClientProvider));
    this.provideBikeStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeStationRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideBikeStationProviderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeStationProviderRepositoryFactory.create(builder.repositoryModule));
    // Needs both bike station repositories from lines 241 and 242.
    this.provideBssClientProvider = DoubleCheck.provider(WebServicesModule_ProvideBssClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideBikeStationRepositoryProvider, provideBikeStationProviderRepositoryProvider));
    // Also takes the station client from line 243, so the three lines above must precede it.
    this.provideBikeStationManagerProvider = DoubleCheck.provider(ManagerModule_ProvideBikeStationManagerFactory.create(builder.managerModule, provideBssClientProvider, provideBikeStationRepositoryProvider, provideBikeStationProviderRepositoryProvider, provideSharedPreferenceRepositoryProvider));
    this.provideRideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideRideThemeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideThemeRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideSavedItineraryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSavedItineraryRepositoryFactory.create(builder.repositoryModule));
    // Created from the module alone, with no Retrofit or OkHttp provider passed in.
    this.provideReverseGeocodingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReverseGeocodingClientFactory.create(builder.webServicesModule));
    // Takes the saved itinerary repository from line 247, the reverse geocoding client from line
    // 248, the builder provider and the executor. It must stay above the ride and user trip
    // providers that use it.
    this.provideSavedItineraryClientProvider = DoubleCheck.provider(WebServicesModule_ProvideSavedItineraryClientFactory.create(builder.webServicesModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideOkHttpClientBuilderProvider, provideAccountManagerProvider, provideSavedItineraryRepositoryProvider, provideReverseGeocodingClientProvider, provideExecutorProvider));
    // Depends on the saved itinerary client from line 249 and both ride repositories from lines
    // 245 and 246.
    this.provideRideClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRideClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideRideRepositoryProvider, provideRideThemeRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideRideManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRideManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideRideClientProvider, provideRideRepositoryProvider, provideRideThemeRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideBikeParkingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeParkingRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideParkingsClientProvider = DoubleCheck.provider(WebServicesModule_ProvideParkingsClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideBikeParkingRepositoryProvider));
    // Requires the parking client from line 253 and the parking repository from line 252.
    this.provideBikeParkingManagerProvider = DoubleCheck.provider(ManagerModule_ProvideBikeParkingManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideParkingsClientProvider, provideBikeParkingRepositoryProvider));
    this.providePoiCategoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiCategoryRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The POI repository takes the category repository from line 255.
    this.providePoiRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider, providePoiCategoryRepositoryProvider));
    this.providePoiLabelRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiLabelRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The POI client takes all three POI repositories from lines 255 to 257.
    this.providePoiClientProvider = DoubleCheck.provider(WebServicesModule_ProvidePoiClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, providePoiRepositoryProvider, providePoiCategoryRepositoryProvider, providePoiLabelRepositoryProvider));
    this.providePoiManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePoiManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, providePoiClientProvider, providePoiRepositoryProvider, providePoiCategoryRepositoryProvider, providePoiLabelRepositoryProvider));
    // Like the reverse geocoding client, built from the module with no other provider.
    this.provideGeocodingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideGeocodingClientFactory.create(builder.webServicesModule));
    this.provideUserPlaceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserPlaceRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Needs the user place repository from line 261, the itinerary client from line 239 and the
    // geocoding client from line 260.
    this.provideDeepLinkManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeepLinkManagerFactory.create(builder.managerModule, provideLocationManagerProvider, provideAccountManagerProvider, provideItineraryClientProvider, provideGeocodingClientProvider, provideUserPlaceRepositoryProvider));
    // Uses the toast manager from line 237.
    this.provideUpdateManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUpdateManagerFactory.create(builder.managerModule, provideToastManagerProvider));
    this.provideStatsClientProvider = DoubleCheck.provider(WebServicesModule_ProvideStatsClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    this.provideUserTraceClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserTraceClientFactory.create(builder.webServicesModule, provideUserTraceLoggerProvider, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    this.provideCommunityGroupClientProvider = DoubleCheck.provider(WebServicesModule_ProvideCommunityGroupClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider));
    this.provideUserCommunityGroupClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserCommunityGroupClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    // Combines the two community clients from lines 266 and 267.
    this.provideCommunityGroupManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCommunityGroupManagerFactory.create(builder.managerModule, provideCommunityGroupClientProvider, provideUserCommunityGroupClientProvider));
    // Picasso takes the builder provider rather than the cached OkHttpClient.
    this.providePicassoProvider = DoubleCheck.provider(WebServicesModule_ProvidePicassoFactory.create(builder.webServicesModule, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider));
    this.provideUserPlaceClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserPlaceClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserPlaceRepositoryProvider));
    // Needs the user place client from line 270, which needs the repository from line 261.
    this.provideUserPlaceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserPlaceManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserPlaceClientProvider, provideUserPlaceRepositoryProvider));
    this.provideGeoAddressSearchHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideItineraryRequestHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideItineraryRequestHistoryRepositoryFactory.create(builder.repositoryModule));
    // Only keeps the module on the component. The navigation factories above and below read
    // builder.itineraryNavigationModule, not this field.
    this.itineraryNavigationModule = builder.itineraryNavigationModule;
    this.provideUserBikeStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserBikeStationRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Depends on the user bike station repository assigned just above.
    this.provideUserBikeStationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserBikeStationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserBikeStationRepositoryProvider));
    this.provideItineraryFeedbackClientProvider = DoubleCheck.provider(WebServicesModule_ProvideItineraryFeedbackClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider));
    this.provideUserTripRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTripRepositoryFactory.create(builder.repositoryModule));
    this.provideRideSetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideSetRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideNavigationRequestManagerProvider = DoubleCheck.provider(ManagerModule_ProvideNavigationRequestManagerFactory.create(builder.managerModule));
    this.provideGeoAggloRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeoAggloRepositoryFactory.create(builder.repositoryModule));
    // Uses the user trip repository from line 278 and both saved itinerary providers from lines
    // 247 and 249.
    this.provideUserTripClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserTripClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider, provideUserTripRepositoryProvider, provideSavedItineraryRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideUserTripManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserTripManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserTripClientProvider, provideUserTripRepositoryProvider, provideSavedItineraryRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideAbTestRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAbTestRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The A/B testing client must precede registration and authentication, which both take it.
    this.provideAbTestingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideAbTestingClientFactory.create(builder.webServicesModule, provideRestAdapterProvider, provideAccountManagerProvider, provideAbTestRepositoryProvider));
    this.provideRegistrationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRegistrationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideAbTestingClientProvider));
    this.provideAuthenticationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideAuthenticationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideAbTestingClientProvider));
    this.provideDeviceNotificationTokenClientProvider = DoubleCheck.provider(WebServicesModule_ProvideDeviceNotificationTokenClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    this.provideReportManagerProvider = DoubleCheck.provider(ManagerModule_ProvideReportManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideReportClientProvider, provideReportRepositoryProvider, provideReportTypeRepositoryProvider));
    // Reuses the location manager from line 213 and the user place repository from line 261.
    this.provideGeofencingManagerProvider = DoubleCheck.provider(ManagerModule_ProvideGeofencingManagerFactory.create(builder.managerModule, provideUserTraceLoggerProvider, provideLocationManagerProvider, provideUserPlaceRepositoryProvider, provideSharedPreferenceRepositoryProvider));
    this.provideFileDownloadManagerProvider = DoubleCheck.provider(WebServicesModule_ProvideFileDownloadManagerFactory.create(builder.webServicesModule, provideAccountManagerProvider));
    this.provideSavedItineraryWeatherAlertClientProvider = DoubleCheck.provider(WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    this.provideShortcutManagerProvider = DoubleCheck.provider(ManagerModule_ProvideShortcutManagerFactory.create(builder.managerModule));
    this.provideReviewClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReviewClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    // Shares the saved itinerary client and repository instances already cached at lines 247 and
    // 249.
    this.provideSavedItineraryManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSavedItineraryManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideSavedItineraryClientProvider, provideSavedItineraryRepositoryProvider));
    this.provideUserRideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRideRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Needs the user ride repository from line 296; line 298 in turn needs this client.
    this.provideUserRideClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserRideClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserRideRepositoryProvider));
    this.provideUserRideManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserRideManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserRideClientProvider, provideUserRideRepositoryProvider));
    this.provideWeatherClientProvider = DoubleCheck.provider(WebServicesModule_ProvideWeatherClientFactory.create(builder.webServicesModule, provideRestAdapterProvider));
    this.provideNavigationNotificationManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider));
    // The voice feedback manager takes the speecher from line 238.
    this.provideNavigationVoiceGuideManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideSpeecherProvider));
    this.provideNavigationVibrationManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider));
    // Assigned only here, after every WebServicesModule factory except the ride set client has
    // already captured builder.webServicesModule, so the field is null until this point.
    this.webServicesModule = builder.webServicesModule;
    this.mainModule = builder.mainModule;
    // Kept below line 279, which assigns the ride set repository it takes.
    this.provideRideSetClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRideSetClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideRideSetRepositoryProvider));
  }

}
