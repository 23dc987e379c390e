package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.ItineraryRequestHistoryRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryFeedbackClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiLabelRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.repositories.ReportSourceRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.reports.webservices.ReviewClient;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.managers.UserRideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.RideThemeRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.webservices.RideClient;
import fr.nornetor.core.rides.webservices.UserRideClient;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapItineraryEditSummaryView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView_MembersInjector;
import fr.nornetor.views.map.MapItineraryPreviewView;
import fr.nornetor.views.map.MapItineraryPreviewView_MembersInjector;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapItinerarySummaryView_MembersInjector;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapMainSlidingItineraryView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapMainSlidingNavigationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.MapMainSlidingParkingView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapMainSlidingPoiView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.MapMainSlidingReportView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;
import fr.nornetor.views.map.MapMainSlidingRideHomeView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapMainSlidingRideSetView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapMainSlidingRideView_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of the map views in place, taking each value from one Provider per
 * dependency. Each inject method writes into the view it is given and returns that same object, so
 * a call can wrap the expression that creates the view. The providers are public, non-final fields
 * assigned outside these methods. Any one left null makes the inject methods that use it throw
 * NullPointerException at its get() call, partway through, with the earlier fields already set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider names do not always match the fields they feed. The navigation guide provider fills
   * navigation manager fields and the location provider fills geolocation manager fields. The bike
   * parking provider fills the parking repository, Picasso fills image loaders and the
   * shared-preference repository fills prefs.
   */
  public Provider<AppBus> provideBusProvider;
  public Provider<Analytics> provideAnalyticsProvider;
  public Provider<ToastManager> provideToastManagerProvider;
  public Provider<ItineraryClient> provideItineraryClientProvider;
  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;
  public Provider<AccountManager> provideAccountManagerProvider;
  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;
  public Provider<GeoLocationManager> provideLocationManagerProvider;
  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;
  public Provider<ReviewClient> provideReviewClientProvider;
  public Provider<Picasso> providePicassoProvider;
  public Provider<ReportSourceRepository> provideReportSourceRepositoryProvider;
  public Provider<ReportClient> provideReportClientProvider;
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
  public Provider<SavedItineraryClient> provideSavedItineraryClientProvider;
  public Provider<SavedItineraryManager> provideSavedItineraryManagerProvider;
  public Provider<ItineraryFeedbackClient> provideItineraryFeedbackClientProvider;
  public Provider<FileDownloadManager> provideFileDownloadManagerProvider;
  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
  public Provider<Speecher> provideSpeecherProvider;
  public Provider<BikeParkingRepository> provideBikeParkingRepositoryProvider;
  public Provider<PoiCategoryRepository> providePoiCategoryRepositoryProvider;
  public Provider<PoiLabelRepository> providePoiLabelRepositoryProvider;
  public Provider<PoiRepository> providePoiRepositoryProvider;
  public Provider<ItineraryRequestHistoryRepository>
      provideItineraryRequestHistoryRepositoryProvider;
  public Provider<RideRepository> provideRideRepositoryProvider;
  public Provider<RideThemeRepository> provideRideThemeRepositoryProvider;
  public Provider<PoiManager> providePoiManagerProvider;
  public Provider<RideSetRepository> provideRideSetRepositoryProvider;
  public Provider<NavigationRequestManager> provideNavigationRequestManagerProvider;
  public Provider<RideClient> provideRideClientProvider;
  public Provider<UserRideClient> provideUserRideClientProvider;
  public Provider<UserRideManager> provideUserRideManagerProvider;
  public Provider<UserRideRepository> provideUserRideRepositoryProvider;
  public Provider<RideManager> provideRideManagerProvider;

  /**
   * Base-layout fields (bus, toast manager) are set first, then the view's own. Every method below
   * keeps this base-then-own order.
   */
  public final MapItinerarySummaryView injectMapItinerarySummaryView(
      MapItinerarySummaryView instance) {
    // get() is called separately for every field in every inject call. Whether two views, or two
    // fields of one view, receive the same bus, toast manager or client depends on how each
    // provider is bound, not on this class.
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItinerarySummaryView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    // The itinerary calculator field receives the itinerary client. The same provider fills the
    // itinerary client fields of the report and ride views.
    MapItinerarySummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    MapItinerarySummaryView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the bus and toast manager base fields are set for this view.
   */
  public final MapItinerarySummaryProfileListView injectMapItinerarySummaryProfileListView(
      MapItinerarySummaryProfileListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final MapItinerarySummaryProfileView injectMapItinerarySummaryProfileView(
      MapItinerarySummaryProfileView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final MapItineraryEditSummaryView injectMapItineraryEditSummaryView(
      MapItineraryEditSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final MapItineraryWaypointsSummaryView injectMapItineraryWaypointsSummaryView(
      MapItineraryWaypointsSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryWaypointsSummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    MapItineraryWaypointsSummaryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * This navigation manager comes from the navigation guide provider, the same one the navigation
   * and ride views draw from.
   */
  public final MapItineraryPreviewView injectMapItineraryPreviewView(
      MapItineraryPreviewView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    MapItineraryPreviewView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  public final MapItineraryLoopGenerationSummaryView injectMapItineraryLoopGenerationSummaryView(
      MapItineraryLoopGenerationSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryLoopGenerationSummaryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapItineraryLoopGenerationSummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    return instance;
  }

  /**
   * The toast manager provider is asked twice for this view: once for the base-layout field and
   * again for the view's own toast manager field near the end. The two fields hold the same object
   * only if the provider returns a shared one.
   */
  public final MapMainSlidingReportView injectMapMainSlidingReportView(
      MapMainSlidingReportView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReviewClient(
        instance, provideReviewClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    // The Picasso instance is stored as this view's image loader.
    MapMainSlidingReportView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    MapMainSlidingReportView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportSourceRepository(
        instance, provideReportSourceRepositoryProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final MapMainSlidingItineraryView injectMapMainSlidingItineraryView(
      MapMainSlidingItineraryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryClient(
        instance, provideSavedItineraryClientProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectItineraryFeedbackClient(
        instance, provideItineraryFeedbackClientProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectFileDownloadManager(
        instance, provideFileDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Beyond the two base fields, only analytics is set for this view.
   */
  public final MapMainSlidingItineraryEditView injectMapMainSlidingItineraryEditView(
      MapMainSlidingItineraryEditView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingItineraryEditView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * This view goes through the relative-layout base injector rather than the frame-layout one most
   * views use. If its base class changes, these two base calls must change with it.
   */
  public final MapMainSlidingNavigationView injectMapMainSlidingNavigationView(
      MapMainSlidingNavigationView instance) {
    BaseRelativeLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectItineraryFeedbackClient(
        instance, provideItineraryFeedbackClientProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    // Second request to the toast manager provider for this view, after the base-layout one above.
    MapMainSlidingNavigationView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The geolocation manager comes from the location provider, as in the parking, ride and ride
   * home views.
   */
  public final MapMainSlidingPoiView injectMapMainSlidingPoiView(MapMainSlidingPoiView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiLabelRepository(
        instance, providePoiLabelRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * This view goes through the constraint-layout base injector; its two base calls follow the
   * view's base class.
   */
  public final MapMainSlidingParkingView injectMapMainSlidingParkingView(
      MapMainSlidingParkingView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    // The parking repository field is filled from the bike parking repository provider.
    MapMainSlidingParkingView_MembersInjector.injectParkingRepository(
        instance, provideBikeParkingRepositoryProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * This view takes the most dependencies: itinerary, ride, user ride, POI, saved itinerary and
   * navigation objects. The toast manager provider is again asked twice, once for the base field
   * and once, last, for the view's own field.
   */
  public final MapMainSlidingRideView injectMapMainSlidingRideView(MapMainSlidingRideView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectItineraryRequestHistoryRepository(
        instance, provideItineraryRequestHistoryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    MapMainSlidingRideView_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideThemeRepository(
        instance, provideRideThemeRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideSetRepository(
        instance, provideRideSetRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingRideView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectNavigationRequestManager(
        instance, provideNavigationRequestManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideClient(
        instance, provideRideClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideClient(
        instance, provideUserRideClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideManager(
        instance, provideUserRideManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideRepository(
        instance, provideUserRideRepositoryProvider.get());
    // Second get() on the toast manager provider for this view, after the base-layout one at the
    // top.
    MapMainSlidingRideView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The ride home view takes a ride manager and a map view, which no other view here receives.
   */
  public final MapMainSlidingRideHomeView injectMapMainSlidingRideHomeView(
      MapMainSlidingRideHomeView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideClient(
        instance, provideRideClientProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectUserRideRepository(
        instance, provideUserRideRepositoryProvider.get());
    // The map view is the only dependency not taken from a provider field. It comes from
    // getNornetorNavigationMapView(), which is called again on every injection of this view.
    MapMainSlidingRideHomeView_MembersInjector.injectMapView(
        instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * Beyond the two base fields, only analytics and the ride repository are set for this view.
   */
  public final MapMainSlidingRideSetView injectMapMainSlidingRideSetView(
      MapMainSlidingRideSetView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideSetView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingRideSetView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    return instance;
  }
}
