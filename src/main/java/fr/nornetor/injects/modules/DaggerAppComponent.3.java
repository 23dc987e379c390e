package fr.nornetor.injects.modules;

import fr.nornetor.App;
import fr.nornetor.App_MembersInjector;
import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.battery.DeviceBatteryManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseActivity_MembersInjector;
import fr.nornetor.injects.base.BaseCardView;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.base.BaseIntentService;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.base.BaseLinearLayout;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.base.BaseReceiver;
import fr.nornetor.injects.base.BaseReceiver_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.base.BaseService;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity_MembersInjector;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.views.AboutFragment;
import fr.nornetor.views.AboutFragment_MembersInjector;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_MembersInjector;
import fr.nornetor.views.common.adapters.PhotosAdapter;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.itinerary.adapters.StepsAdapter;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;
import fr.nornetor.views.map.presenters.slideup.AddressSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeParkingSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeStationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryFlyoverSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ReportSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter;
import fr.nornetor.views.reports.adapters.ReviewListAdapter;
import fr.nornetor.views.rides.adapters.RideStepAdapter;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter;
import fr.nornetor.views.search.adapters.RidesSearchAdapter;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one javax.inject.Provider per dependency and pulling a value
 * from it each time an object is injected. Every provider field has to be assigned before any
 * inject method runs; a field still null throws NullPointerException at its first get() call. The
 * fields are public and not final, so swapping one later changes what every subsequent injection
 * receives.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Several provider names differ from the type they return. provideActivityTrackerManagerProvider
   * yields LiveTrackerManager, provideNavigationGuideManagerProvider yields NavigationManager,
   * provideLocationManagerProvider yields GeoLocationManager, provideUpdateManagerProvider yields
   * InAppUpdateManager and provideFirebaseRemoteConfigManagerProvider yields RemoteConfigManager.
   * Match them by type when wiring a new field.
   */
  public Provider<AccountManager> provideAccountManagerProvider;
  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;
  public Provider<Analytics> provideAnalyticsProvider;
  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;
  public Provider<BikeParkingRepository> provideBikeParkingRepositoryProvider;
  public Provider<BikeStationManager> provideBikeStationManagerProvider;
  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;
  public Provider<AppBus> provideBusProvider;
  public Provider<DeepLinkManager> provideDeepLinkManagerProvider;
  public Provider<DeviceBatteryManager> provideDeviceBatteryManagerProvider;
  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;
  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;
  public Provider<GeoLocationManager> provideLocationManagerProvider;
  public Provider<NativeConfig> provideNativeConfigProvider;
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;
  public Provider<PoiManager> providePoiManagerProvider;
  public Provider<PoiRepository> providePoiRepositoryProvider;
  public Provider<RideManager> provideRideManagerProvider;
  public Provider<RideRepository> provideRideRepositoryProvider;
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
  public Provider<Speecher> provideSpeecherProvider;
  public Provider<ToastManager> provideToastManagerProvider;
  public Provider<InAppUpdateManager> provideUpdateManagerProvider;
  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;
  public Provider<UserTraceManager> provideUserTraceManagerProvider;
  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;

  /**
   * Receivers get only the bus. The same instance is returned so a caller can inject and use it in
   * one expression.
   */
  public final BaseReceiver injectBaseReceiver(BaseReceiver instance) {
    BaseReceiver_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Each overload only forwards to the matching per-type method. Java picks the overload from the
   * argument's static type, so passing a subclass through a reference typed as its parent runs the
   * parent's overload and leaves the subclass's own fields unset.
   */
  @Override
  public void inject(NotificationActionContinueNavigationUsingNextItineraryIntentService injectable) {
    injectNotificationActionContinueNavigationUsingNextItineraryIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionContinueNavigationUsingNextSectionIntentService injectable) {
    injectNotificationActionContinueNavigationUsingNextSectionIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionStopNavigationIntentService injectable) {
    injectNotificationActionStopNavigationIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionStopBikeActivityIntentService injectable) {
    injectNotificationActionStopBikeActivityIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionShowRideStepIntentService injectable) {
    injectNotificationActionShowRideStepIntentService(injectable);
  }

  @Override
  public void inject(UpdateBikeStationsAvailabilitiesWorker injectable) {
    injectUpdateBikeStationsAvailabilitiesWorker(injectable);
  }

  @Override
  public void inject(UploadReportsWorker injectable) {
    injectUploadReportsWorker(injectable);
  }

  @Override
  public void inject(UploadUserTracesWorker injectable) {
    injectUploadUserTracesWorker(injectable);
  }

  @Override
  public void inject(UploadFirebaseTokenWorker injectable) {
    injectUploadFirebaseTokenWorker(injectable);
  }

  @Override
  public void inject(BikeStationsSearchAdapter injectable) {
    injectBikeStationsSearchAdapter(injectable);
  }

  @Override
  public void inject(InjectableRetrofitCallback injectable) {
    injectInjectableRetrofitCallback(injectable);
  }

  @Override
  public void inject(GeoAddressSearchFavoriteAdapter injectable) {
    injectGeoAddressSearchFavoriteAdapter(injectable);
  }

  @Override
  public void inject(PhotosAdapter injectable) {
    injectPhotosAdapter(injectable);
  }

  @Override
  public void inject(ReportTypeGridAdapter injectable) {
    injectReportTypeGridAdapter(injectable);
  }

  @Override
  public void inject(ReviewListAdapter injectable) {
    injectReviewListAdapter(injectable);
  }

  @Override
  public void inject(RidesSearchAdapter injectable) {
    injectRidesSearchAdapter(injectable);
  }

  @Override
  public void inject(RideStepAdapter injectable) {
    injectRideStepAdapter(injectable);
  }

  @Override
  public void inject(WaypointsSummaryAdapter injectable) {
    injectWaypointsSummaryAdapter(injectable);
  }

  @Override
  public void inject(SavedUserPlacesSearchAdapter injectable) {
    injectSavedUserPlacesSearchAdapter(injectable);
  }

  @Override
  public void inject(StepsAdapter injectable) {
    injectStepsAdapter(injectable);
  }

  @Override
  public void inject(AddressSlideUpStackItemPresenter injectable) {
    injectAddressSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(BikeParkingSlideUpStackItemPresenter injectable) {
    injectBikeParkingSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(BikeStationSlideUpStackItemPresenter injectable) {
    injectBikeStationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryPreviewSlideUpStackItemPresenter injectable) {
    injectItineraryPreviewSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryEditSlideUpStackItemPresenter injectable) {
    injectItineraryEditSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryFlyoverSlideUpStackItemPresenter injectable) {
    injectItineraryFlyoverSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItinerarySelectionSlideUpStackItemPresenter injectable) {
    injectItinerarySelectionSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(LiveTrackerSlideUpStackItemPresenter injectable) {
    injectLiveTrackerSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(NavigationSlideUpStackItemPresenter injectable) {
    injectNavigationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(NoneSlideUpStackItemPresenter injectable) {
    injectNoneSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(PoiSlideUpStackItemPresenter injectable) {
    injectPoiSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ReportSlideUpStackItemPresenter injectable) {
    injectReportSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryLoopGenerationSlideUpStackItemPresenter injectable) {
    injectItineraryLoopGenerationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetSlideUpStackItemPresenter injectable) {
    injectRideSetSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetHomeSlideUpStackItemPresenter injectable) {
    injectRideSetHomeSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetPreviewSlideUpStackItemPresenter injectable) {
    injectRideSetPreviewSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSlideUpStackItemPresenter injectable) {
    injectRideSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideHomeSlideUpStackItemPresenter injectable) {
    injectRideHomeSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(UserTripStepSlideUpStackItemPresenter injectable) {
    injectUserTripStepSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(MenuSlideupHomeWorkFavoriteView injectable) {
    injectMenuSlideupHomeWorkFavoriteView(injectable);
  }

  /**
   * Each get() runs in the order written, so any provider that builds its object lazily does so in
   * this sequence, starting with NativeConfig and ending with RemoteConfigManager.
   */
  public final App injectApp(App instance) {
    App_MembersInjector.injectNativeConfig(instance, provideNativeConfigProvider.get());
    App_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    App_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    App_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    App_MembersInjector.injectLocationManager(instance, provideLocationManagerProvider.get());
    App_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    App_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    App_MembersInjector.injectRemoteConfigManager(instance, provideFirebaseRemoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * Card views get only the bus, unlike the other Base views, which also receive a ToastManager.
   */
  public final BaseCardView injectBaseCardView(BaseCardView instance) {
    BaseCardView_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Fragments, linear, constraint and relative layouts and preference fragments share this pair of
   * fields: bus first, then ToastManager.
   */
  public final BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Intent services and plain services get only the bus, the same as receivers and card views.
   */
  public final BaseIntentService injectBaseIntentService(BaseIntentService instance) {
    BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  public final BaseLinearLayout injectBaseLinearLayout(BaseLinearLayout instance) {
    BaseLinearLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final BaseConstraintLayout injectBaseConstraintLayout(BaseConstraintLayout instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final BasePreferenceFragment injectBasePreferenceFragment(BasePreferenceFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final BaseRelativeLayout injectBaseRelativeLayout(BaseRelativeLayout instance) {
    BaseRelativeLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Services get only the bus; no ToastManager is set here.
   */
  public final BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This does not call injectBaseFragment; it repeats the BaseFragment bus and toast steps itself
   * before the AboutFragment field. A field added to injectBaseFragment must also be added here,
   * or AboutFragment will hold null for it.
   */
  public final AboutFragment injectAboutFragment(AboutFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    AboutFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * The BaseActivity bus and analytics fields are set here directly rather than through a shared
   * helper, so they must be kept in step with the other BaseActivity subclass below.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    MainActivity_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    MainActivity_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
    MainActivity_MembersInjector.injectUserOptionsManager(instance, provideUserOptionsManagerProvider.get());
    MainActivity_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    // LiveTrackerManager comes from provideActivityTrackerManagerProvider, the same provider used
    // for the shortcut activity below.
    MainActivity_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    MainActivity_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
    MainActivity_MembersInjector.injectLocationManager(instance, provideLocationManagerProvider.get());
    MainActivity_MembersInjector.injectBssManager(instance, provideBikeStationManagerProvider.get());
    MainActivity_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
    // RideManager is requested twice, here and for injectRideManager further down. Whether both
    // fields get the same object depends on how provideRideManagerProvider is scoped, not on this
    // method.
    MainActivity_MembersInjector.injectRidesManager(instance, provideRideManagerProvider.get());
    MainActivity_MembersInjector.injectRidesRepository(instance, provideRideRepositoryProvider.get());
    MainActivity_MembersInjector.injectParkingManager(instance, provideBikeParkingManagerProvider.get());
    MainActivity_MembersInjector.injectParkingRepository(instance, provideBikeParkingRepositoryProvider.get());
    MainActivity_MembersInjector.injectPoiManager(instance, providePoiManagerProvider.get());
    MainActivity_MembersInjector.injectPoiRepository(instance, providePoiRepositoryProvider.get());
    MainActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    MainActivity_MembersInjector.injectUserTraceRepository(instance, provideUserTraceRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
    // The call is split over two lines only for width; it is a single injection of
    // LocationEventRepository.
    MainActivity_MembersInjector.injectLocationEventRepository(instance,
        provideLocationEventRepositoryProvider.get());
    MainActivity_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkManager(instance, provideDeepLinkManagerProvider.get());
    MainActivity_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MainActivity_MembersInjector.injectRemoteConfigManager(instance,
        provideFirebaseRemoteConfigManagerProvider.get());
    MainActivity_MembersInjector.injectInAppUpdateManager(instance, provideUpdateManagerProvider.get());
    MainActivity_MembersInjector.injectDeviceBatteryManager(instance, provideDeviceBatteryManagerProvider.get());
    return instance;
  }

  /**
   * Like MainActivity, this sets the BaseActivity fields first and then its own four managers. Any
   * new BaseActivity field needs adding in both places.
   */
  public final ShortcutActionStartLiveTrackerActivity injectShortcutActionStartLiveTrackerActivity(
      ShortcutActionStartLiveTrackerActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    // The shortcut activity receives LiveTrackerManager, GeoLocationManager, UserTraceManager and
    // ActivityRecognitionManager from the same providers MainActivity uses.
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectUserTraceManager(instance,
        provideUserTraceManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    return instance;
  }
}
