package fr.nornetor.injects.modules;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.bikestations.webservices.UserBikeStationClient;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.ItineraryRequestHistoryRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReviewClient;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.weather.webservices.WeatherClient;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapLiveTrackerToolsView;
import fr.nornetor.views.map.MapLiveTrackerToolsView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingFlyoverView;
import fr.nornetor.views.map.MapMainSlidingFlyoverView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView_MembersInjector;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationDemoToolsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationFullscreenView_MembersInjector;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationInstructionsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationNextInstructionView;
import fr.nornetor.views.map.MapNavigationNextInstructionView_MembersInjector;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapNavigationSpeedView_MembersInjector;
import fr.nornetor.views.map.MapNavigationToolsView;
import fr.nornetor.views.map.MapNavigationToolsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationVoiceGuideView;
import fr.nornetor.views.map.MapNavigationVoiceGuideView_MembersInjector;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportFeedbackView_MembersInjector;
import fr.nornetor.views.map.MapToolsView;
import fr.nornetor.views.map.MapToolsView_MembersInjector;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.MapWeatherView_MembersInjector;

import javax.inject.Provider;

/**
 * Wires the map views' injectable members by pulling one value from each Provider field. Every
 * inject method fills fields on an instance the caller already built; none of them constructs a
 * view.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These Provider fields are public and not final, and nothing in this class assigns them. Each
   * one must be set before any inject method that reads it runs. Otherwise the get() call on that
   * field throws a NullPointerException, and the members injected before it stay set.
   */
  public Provider<AppBus> provideBusProvider;
  public Provider<Analytics> provideAnalyticsProvider;
  public Provider<GeoLocationManager> provideLocationManagerProvider;
  public Provider<ToastManager> provideToastManagerProvider;
  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;
  /**
   * This field holds a LiveTrackerManager despite its name. It is what every
   * injectLiveTrackerManager call below receives.
   */
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;
  /**
   * This field provides the NavigationManager despite its name. Every injectNavigationManager call
   * reads it, so replacing it changes the manager for all navigation views at once.
   */
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;
  public Provider<Speecher> provideSpeecherProvider;
  public Provider<NavigationNotificationFeedBackManager> provideNavigationNotificationManagerProvider;
  public Provider<NavigationVoiceFeedBackManager> provideNavigationVoiceGuideManagerProvider;
  public Provider<NavigationVibrationFeedBackManager> provideNavigationVibrationManagerProvider;
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
  public Provider<AccountManager> provideAccountManagerProvider;
  public Provider<ItineraryClient> provideItineraryClientProvider;
  public Provider<UserTripRepository> provideUserTripRepositoryProvider;
  public Provider<RideSetRepository> provideRideSetRepositoryProvider;
  public Provider<SavedItineraryManager> provideSavedItineraryManagerProvider;
  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
  public Provider<WeatherClient> provideWeatherClientProvider;
  /**
   * This field is typed RemoteConfigManager, which is all MapWeatherView's
   * injectRemoteConfigManager gets.
   */
  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;
  public Provider<ReviewClient> provideReviewClientProvider;
  public Provider<ItineraryRequestHistoryRepository> provideItineraryRequestHistoryRepositoryProvider;
  public Provider<UserBikeStationRepository> provideUserBikeStationRepositoryProvider;
  public Provider<UserBikeStationClient> provideUserBikeStationClientProvider;
  public Provider<UserTraceManager> provideUserTraceManagerProvider;
  public Provider<NavigationRequestManager> provideNavigationRequestManagerProvider;
  public Provider<BikeStationProviderRepository> provideBikeStationProviderRepositoryProvider;
  /**
   * This field provides the BikeStationClient for MapMainSlidingBikeStationView's
   * injectBikeStationClient.
   */
  public Provider<BikeStationClient> provideBssClientProvider;
  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;
  public Provider<SavedItineraryClient> provideSavedItineraryClientProvider;
  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;

  /**
   * Every inject method follows the same order. First come the two members shared through the base
   * layout's injector (bus, toast manager), then the view's own members. The method returns the
   * same instance it was given so the caller can keep using it inline.
   */
  public final MapMainSlidingRideSetHomeView injectMapMainSlidingRideSetHomeView(
      MapMainSlidingRideSetHomeView instance) {
    // The base injector used here has to match the view's superclass. This view goes through
    // BaseFrameLayout_MembersInjector, and the ConstraintLayout-based views go through
    // BaseConstraintLayout_MembersInjector.
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectRideSetRepository(instance,
        provideRideSetRepositoryProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectUserTripRepository(instance,
        provideUserTripRepositoryProvider.get());
    return instance;
  }

  public final MapMainSlidingBikeStationView injectMapMainSlidingBikeStationView(
      MapMainSlidingBikeStationView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectUserBikeStationRepository(instance,
        provideUserBikeStationRepositoryProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectUserBikeStationClient(instance,
        provideUserBikeStationClientProvider.get());
    // The BikeStationProviderRepository is injected through the member named
    // injectBssProviderRepository, so the two names differ for the same dependency.
    MapMainSlidingBikeStationView_MembersInjector.injectBssProviderRepository(instance,
        provideBikeStationProviderRepositoryProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectBikeStationClient(instance,
        provideBssClientProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  public final MapMainSlidingFlyoverView injectMapMainSlidingFlyoverView(
      MapMainSlidingFlyoverView instance) {
    // Each get() below is a separate call, even when the same Provider is used twice in one
    // method.
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectItineraryRequestHistoryRepository(instance,
        provideItineraryRequestHistoryRepositoryProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectItineraryClient(instance,
        provideItineraryClientProvider.get());
    // ToastManager reaches this view twice, once through the base injector above and once through
    // its own injector, with a separate get() for each. The two fields hold the same object only
    // if provideToastManagerProvider returns a shared instance. A change to the provider's scope
    // can split them.
    MapMainSlidingFlyoverView_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  public final MapMainSlidingUserTripStepView injectMapMainSlidingUserTripStepView(
      MapMainSlidingUserTripStepView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectSavedItineraryRepository(instance,
        provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectItineraryClient(instance,
        provideItineraryClientProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectUserTripRepository(instance,
        provideUserTripRepositoryProvider.get());
    // As in the flyover view, ToastManager is fetched and injected a second time here through the
    // view's own injector. The base-class field and this one match only if the provider hands back
    // one shared instance.
    MapMainSlidingUserTripStepView_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * MapWeatherView takes its bus and toast manager through BaseConstraintLayout_MembersInjector
   * rather than the FrameLayout one. Moving the view to another base class means switching this
   * call too.
   */
  public final MapWeatherView injectMapWeatherView(MapWeatherView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    // MapWeatherView reads the most Providers of any view here (nine beyond the base two). Every
    // one of them must be assigned before this method is called.
    MapWeatherView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    MapWeatherView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryManager(instance,
        provideSavedItineraryManagerProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryRepository(instance,
        provideSavedItineraryRepositoryProvider.get());
    MapWeatherView_MembersInjector.injectWeatherClient(instance,
        provideWeatherClientProvider.get());
    MapWeatherView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapWeatherView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryClient(instance,
        provideSavedItineraryClientProvider.get());
    MapWeatherView_MembersInjector.injectRemoteConfigManager(instance,
        provideFirebaseRemoteConfigManagerProvider.get());
    return instance;
  }

  public final MapToolsView injectMapToolsView(MapToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapToolsView_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    MapToolsView_MembersInjector.injectUserTraceManager(instance,
        provideUserTraceManagerProvider.get());
    MapToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  public final MapLiveTrackerToolsView injectMapLiveTrackerToolsView(
      MapLiveTrackerToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * This view also uses the ConstraintLayout base injector.
   */
  public final MapReportFeedbackView injectMapReportFeedbackView(MapReportFeedbackView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapReportFeedbackView_MembersInjector.injectReviewClient(instance,
        provideReviewClientProvider.get());
    MapReportFeedbackView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapReportFeedbackView_MembersInjector.injectReportTypeRepository(instance,
        provideReportTypeRepositoryProvider.get());
    MapReportFeedbackView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * The three feedback managers (notification, voice, vibration) and the navigation manager each
   * come from their own Provider. This view receives all four together, which no other view here
   * does.
   */
  public final MapNavigationFullscreenView injectMapNavigationFullscreenView(
      MapNavigationFullscreenView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectNotificationFeedBackManager(instance,
        provideNavigationNotificationManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectVoiceFeedBackManager(instance,
        provideNavigationVoiceGuideManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectVibrationFeedBackManager(instance,
        provideNavigationVibrationManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the base-class members are injected here. This view has no injector of its own among the
   * imports, so adding a dependency means adding a view-specific injector call after these two.
   */
  public final MapNavigationFullscreenCompassView injectMapNavigationFullscreenCompassView(
      MapNavigationFullscreenCompassView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  public final MapNavigationVoiceGuideView injectMapNavigationVoiceGuideView(
      MapNavigationVoiceGuideView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectSpeecher(instance,
        provideSpeecherProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectUserOptionsManager(instance,
        provideUserOptionsManagerProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  public final MapNavigationFullscreenSwitchView injectMapNavigationFullscreenSwitchView(
      MapNavigationFullscreenSwitchView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapNavigationFullscreenSwitchView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    MapNavigationFullscreenSwitchView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * This view gets only the bus and toast manager, through the ConstraintLayout base injector.
   */
  public final MapNavigationFullscreenTextualView injectMapNavigationFullscreenTextualView(
      MapNavigationFullscreenTextualView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  public final MapNavigationInstructionsView injectMapNavigationInstructionsView(
      MapNavigationInstructionsView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * This view gets only the base-class members, through the FrameLayout base injector.
   */
  public final MapNavigationInstructionsPageView injectMapNavigationInstructionsPageView(
      MapNavigationInstructionsPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  public final MapNavigationNextInstructionView injectMapNavigationNextInstructionView(
      MapNavigationNextInstructionView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationNextInstructionView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    return instance;
  }

  public final MapNavigationSpeedView injectMapNavigationSpeedView(MapNavigationSpeedView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    // The GeoLocationManager goes in through a member named injectLocationManager. Other views use
    // injectGeoLocationManager for the same type.
    MapNavigationSpeedView_MembersInjector.injectLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * This view and MapNavigationDemoToolsView share prefs, location, navigation and live-tracker
   * members. The demo view adds the NavigationRequestManager on top.
   */
  public final MapNavigationToolsView injectMapNavigationToolsView(MapNavigationToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapNavigationToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    return instance;
  }

  /**
   * The demo tools view reads five Providers beyond the base two. It depends on the
   * NavigationRequestManager provider as well as the tracker and navigation ones, so that field
   * must be assigned before this method runs.
   */
  public final MapNavigationDemoToolsView injectMapNavigationDemoToolsView(
      MapNavigationDemoToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    return instance;
  }
}
