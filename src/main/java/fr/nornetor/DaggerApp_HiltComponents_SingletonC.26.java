package fr.nornetor;

import com.squareup.picasso.Picasso;
import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.reports.ReportCreationFragment_MembersInjector;
import fr.nornetor.views.rides.ExploreFragment;
import fr.nornetor.views.rides.ExploreFragment_;
import fr.nornetor.views.rides.ExploreFragment_MembersInjector;
import fr.nornetor.views.rides.UserTripListFragment;
import fr.nornetor.views.rides.UserTripListFragment_;
import fr.nornetor.views.rides.UserTripListFragment_MembersInjector;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.search.SearchFragment_MembersInjector;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_MembersInjector;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRideFragment_;
import fr.nornetor.views.search.SearchRideFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsAboutFragment;
import fr.nornetor.views.settings.SettingsAboutFragment_;
import fr.nornetor.views.settings.SettingsAboutFragment_MembersInjector;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import okhttp3.OkHttpClient;

/*
 * Generated Dagger component for the singleton scope. The nested fragment injector pushes
 * the singleton's shared dependencies into fragments.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Holds no dependencies of its own: every value it injects is read from the singleton component
   * through singletonCImpl, so a fragment's fields live as long as each binding's scope allows,
   * not as long as the fragment. Each injectX method fills the fields of an instance that already
   * exists and returns that same instance.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Must be set before any inject method runs; every step dereferences it, so a null here fails
     * on the first base-class field.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Fills the base-class fields first, then the fields declared for the report screen. The map
     * view is the only value here not read from a provider field.
     */
    public final ReportCreationFragment injectReportCreationFragment2(ReportCreationFragment instance) {
      // Each get() runs once per field per injection, so whether two fragments see the same object
      // follows the binding's scope. The cast sets the static type; a binding that yields another
      // type fails here with ClassCastException when the fragment is injected, not at startup.
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      ReportCreationFragment_MembersInjector.injectImageLoader(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      // The map view comes from an accessor method on the singleton rather than a provider's
      // get(), so whether fragments share one view depends on that method, not on a provider. It
      // is called once per injection.
      ReportCreationFragment_MembersInjector.injectMapView(instance, SingletonCImpl._$$Nest$mgeoveloMapView(singletonCImpl));
      ReportCreationFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final ExploreFragment injectExploreFragment2(ExploreFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      ExploreFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * ExploreFragment_ is handed to the ExploreFragment injectors, so this method and
     * injectExploreFragment2 must list the same steps; a field added to one but not the other
     * leaves it null in that variant.
     */
    public final ExploreFragment_ injectExploreFragment_2(ExploreFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      ExploreFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final UserTripListFragment injectUserTripListFragment2(UserTripListFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // The provider names do not follow the injected types: a ...RepositoryProvider supplies the
      // local data source and a ...ManagerProvider supplies the repository. Match a field to its
      // binding by the cast, not by the name.
      UserTripListFragment_MembersInjector.injectLocalUserTripDataSource(instance, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
      UserTripListFragment_MembersInjector.injectUserTripDataSource(instance, (RemoteUserTripDataSource) singletonCImpl.provideUserTripClientProvider.get());
      UserTripListFragment_MembersInjector.injectUserTripRepository(instance, (UserTripRepository) singletonCImpl.provideUserTripManagerProvider.get());
      UserTripListFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Same step order as injectUserTripListFragment2; keep both in step when the fragment gains or
     * loses an injected field.
     */
    public final UserTripListFragment_ injectUserTripListFragment_2(UserTripListFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      UserTripListFragment_MembersInjector.injectLocalUserTripDataSource(instance, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
      UserTripListFragment_MembersInjector.injectUserTripDataSource(instance, (RemoteUserTripDataSource) singletonCImpl.provideUserTripClientProvider.get());
      UserTripListFragment_MembersInjector.injectUserTripRepository(instance, (UserTripRepository) singletonCImpl.provideUserTripManagerProvider.get());
      UserTripListFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The search screen gets the same GeoLocationManager and AccountRepository bindings as the
     * ride search and settings screens, so they share any state those bindings keep within their
     * scope.
     */
    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SearchFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchFragment_MembersInjector.injectLocalSearchHistoryDataSource(instance, (LocalSearchHistoryDataSource) singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchFragment_MembersInjector.injectRemoteUserPlaceDataSource(instance, (RemoteUserPlaceDataSource) singletonCImpl.provideUserPlaceClientProvider.get());
      SearchFragment_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      SearchFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Same steps as injectSearchFragment2 for the SearchFragment_ type; both must change together.
     */
    public final SearchFragment_ injectSearchFragment_2(SearchFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SearchFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchFragment_MembersInjector.injectLocalSearchHistoryDataSource(instance, (LocalSearchHistoryDataSource) singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchFragment_MembersInjector.injectRemoteUserPlaceDataSource(instance, (RemoteUserPlaceDataSource) singletonCImpl.provideUserPlaceClientProvider.get());
      SearchFragment_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      SearchFragment_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, receives a raw OkHttpClient alongside the reverse-geocoding data
     * source; both come from separate provider fields. The map view is taken through the same
     * accessor as in the report screen.
     */
    public final SearchGeoAddressOnMapFragment injectSearchGeoAddressOnMapFragment2(SearchGeoAddressOnMapFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectMapView(instance, SingletonCImpl._$$Nest$mgeoveloMapView(singletonCImpl));
      SearchGeoAddressOnMapFragment_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectBssRepository(instance, (LocalBikeStationDataSource) singletonCImpl.provideBikeStationRepositoryProvider.get());
      return instance;
    }

    /**
     * Same steps as injectSearchGeoAddressOnMapFragment2; keep the two identical.
     */
    public final SearchGeoAddressOnMapFragment_ injectSearchGeoAddressOnMapFragment_2(SearchGeoAddressOnMapFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectMapView(instance, SingletonCImpl._$$Nest$mgeoveloMapView(singletonCImpl));
      SearchGeoAddressOnMapFragment_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchGeoAddressOnMapFragment_MembersInjector.injectBssRepository(instance, (LocalBikeStationDataSource) singletonCImpl.provideBikeStationRepositoryProvider.get());
      return instance;
    }

    public final SearchRideFragment injectSearchRideFragment2(SearchRideFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // Unlike SearchFragment, this screen receives the preferences repository and the ride data
      // sources but no RemoteUserPlaceDataSource, so the two search screens do not share one field
      // list.
      SearchRideFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SearchRideFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchRideFragment_MembersInjector.injectLocalSearchHistoryDataSource(instance, (LocalSearchHistoryDataSource) singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      SearchRideFragment_MembersInjector.injectLocalRideThemeDataSource(instance, (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectRemoteRideDataSource(instance, (RemoteRideDataSource) singletonCImpl.provideRideClientProvider.get());
      return instance;
    }

    /**
     * Same steps as injectSearchRideFragment2 for the SearchRideFragment_ type.
     */
    public final SearchRideFragment_ injectSearchRideFragment_2(SearchRideFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchRideFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SearchRideFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchRideFragment_MembersInjector.injectLocalSearchHistoryDataSource(instance, (LocalSearchHistoryDataSource) singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      SearchRideFragment_MembersInjector.injectLocalRideThemeDataSource(instance, (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get());
      SearchRideFragment_MembersInjector.injectRemoteRideDataSource(instance, (RemoteRideDataSource) singletonCImpl.provideRideClientProvider.get());
      return instance;
    }

    /**
     * This fragment derives from the preference base class, so its base fields go through
     * BasePreferenceFragment_MembersInjector, which also injects a UserInterruptionService that
     * the plain BaseFragment injector never sets. Base-class fields are set before the screen's
     * own fields.
     */
    public final SettingsAboutFragment injectSettingsAboutFragment2(SettingsAboutFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsAboutFragment_MembersInjector.injectUserTraceLogger(instance, (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get());
      // Two user-trace bindings reach this screen: the repository from
      // provideUserTraceManagerProvider and the local data source from
      // provideUserTraceRepositoryProvider; the casts, not the names, tell them apart.
      SettingsAboutFragment_MembersInjector.injectUserTraceRepository(instance, (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalUserTraceDataSource(instance, (LocalUserTraceDataSource) singletonCImpl.provideUserTraceRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocationEventRepository(instance, (LocationEventRepository) singletonCImpl.provideLocationEventRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectRemoteUserDataSource(instance, (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());
      SettingsAboutFragment_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      SettingsAboutFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectNativeConfig(instance, (NativeConfig) singletonCImpl.provideNativeConfigProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalUserTraceInfoDataSource(instance, (LocalUserTraceInfoDataSource) singletonCImpl.provideUserTraceInfoRepositoryProvider.get());
      return instance;
    }

    /**
     * Same steps as injectSettingsAboutFragment2; a field added to one must be added to the other
     * or the SettingsAboutFragment_ variant keeps it null.
     */
    public final SettingsAboutFragment_ injectSettingsAboutFragment_2(SettingsAboutFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsAboutFragment_MembersInjector.injectUserTraceLogger(instance, (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get());
      SettingsAboutFragment_MembersInjector.injectUserTraceRepository(instance, (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalUserTraceDataSource(instance, (LocalUserTraceDataSource) singletonCImpl.provideUserTraceRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocationEventRepository(instance, (LocationEventRepository) singletonCImpl.provideLocationEventRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectRemoteUserDataSource(instance, (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());
      SettingsAboutFragment_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      SettingsAboutFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectNativeConfig(instance, (NativeConfig) singletonCImpl.provideNativeConfigProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalUserTraceInfoDataSource(instance, (LocalUserTraceInfoDataSource) singletonCImpl.provideUserTraceInfoRepositoryProvider.get());
      return instance;
    }
  }
}
