package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.managers.RideSetManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceEventRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView_MembersInjector;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView_MembersInjector;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.GeoAggloMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.GeoAggloMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_MembersInjector;

import javax.inject.Provider;

/**
 * Component that fills injected fields on views, map views and map renderers. The mainModule and
 * provider fields are public and are not set in this class, so every one an inject method reads
 * must be assigned before that method runs; a null field fails with a NullPointerException at its
 * get() call. Each inject method writes into the instance it is given and returns that same
 * instance, so a caller can inject and use it in one expression.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly by injectPoiMapboxMapViewRenderer to obtain an executor, without going through a
   * provider field.
   */
  public MainModule mainModule;
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
  public Provider<Analytics> provideAnalyticsProvider;
  public Provider<ToastManager> provideToastManagerProvider;
  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;
  public Provider<PoiManager> providePoiManagerProvider;
  public Provider<PoiRepository> providePoiRepositoryProvider;
  public Provider<PoiCategoryRepository> providePoiCategoryRepositoryProvider;
  public Provider<GeoAggloRepository> provideGeoAggloRepositoryProvider;
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;
  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;
  public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;
  public Provider<UserTraceEventRepository> provideUserTraceEventRepositoryProvider;
  public Provider<BikeStationManager> provideBikeStationManagerProvider;
  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;
  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;
  public Provider<BikeParkingRepository> provideBikeParkingRepositoryProvider;
  public Provider<GeoLocationManager> provideLocationManagerProvider;
  public Provider<ReportManager> provideReportManagerProvider;
  public Provider<ReportClient> provideReportClientProvider;
  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;
  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;
  public Provider<ReportRepository> provideReportRepositoryProvider;
  public Provider<RideManager> provideRideManagerProvider;
  public Provider<RideRepository> provideRideRepositoryProvider;
  public Provider<RideSetManager> provideRideSetManagerProvider;
  public Provider<RideSetRepository> provideRideSetRepositoryProvider;
  public Provider<Picasso> providePicassoProvider;
  public Provider<AppBus> provideBusProvider;

  /**
   * Inherited base-class fields are set through the frame-layout base injector. Each get() call is
   * made per injection, so whether two views share a bus or toast manager depends on the provider,
   * not on this method.
   */
  public final SlideUpRideStepListView injectSlideUpRideStepListView(SlideUpRideStepListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpRideListView injectSlideUpRideListView(SlideUpRideListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpRideSetListView injectSlideUpRideSetListView(SlideUpRideSetListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpUserTripListView injectSlideUpUserTripListView(SlideUpUserTripListView instance) {
    // This view is injected through the linear-layout base injector rather than the frame-layout
    // one. Switching its base class means switching these calls to match.
    BaseLinearLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpSecondaryInformationListView injectSlideUpSecondaryInformationListView(
      SlideUpSecondaryInformationListView instance) {
    // The base-class fields are set first, then the view's own toast manager field. That makes two
    // separate get() calls on the same provider, one per field, so a provider that does not cache
    // can hand the two fields different objects.
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SlideUpSecondaryInformationListView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpThreeValuesView injectSlideUpThreeValuesView(SlideUpThreeValuesView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Despite its name, this view is injected through the frame-layout base injector, the same as
   * the plain three-values view.
   */
  public final SlideUpThreeValuesCardView injectSlideUpThreeValuesCardView(
      SlideUpThreeValuesCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpTwoValuesView injectSlideUpTwoValuesView(SlideUpTwoValuesView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Like the three-values card view, this card view goes through the frame-layout base injector.
   */
  public final SlideUpTwoValuesCardView injectSlideUpTwoValuesCardView(
      SlideUpTwoValuesCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpReviewListView injectSlideUpReviewListView(SlideUpReviewListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The card-view base injector sets only the bus here. No toast manager is injected, unlike the
   * slide-up views, so code in this view must not expect one from injection.
   */
  public final UserTripCardView injectUserTripCardView(UserTripCardView instance) {
    BaseCardView_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserTripCardView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Sets every field the map view declares. The location provider is read twice, for
   * injectLocationManager and for injectGeoLocationManager. Both fields come from the same
   * provider, but through two get() calls.
   */
  public final MapboxMapView injectMapboxMapView(MapboxMapView instance) {
    MapboxMapView_MembersInjector.injectBus(instance, provideBusProvider.get());
    MapboxMapView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    // The OkHttp builder comes from getBuilder() on each call rather than from a provider field,
    // so it is obtained anew for each map view injected.
    MapboxMapView_MembersInjector.injectOkHttpClientBuilder(instance, getBuilder());
    MapboxMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    MapboxMapView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    MapboxMapView_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    return instance;
  }

  /**
   * The navigation map view is injected as a MapboxMapView first, with the same calls in the same
   * order as injectMapboxMapView, and then its own field is set. A field added to MapboxMapView
   * has to be added here as well as in injectMapboxMapView.
   */
  public final MapboxNavigationMapView injectMapboxNavigationMapView(MapboxNavigationMapView instance) {
    MapboxMapView_MembersInjector.injectBus(instance, provideBusProvider.get());
    MapboxMapView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectOkHttpClientBuilder(instance, getBuilder());
    MapboxMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    MapboxMapView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    MapboxMapView_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    // The subclass keeps its own navigation manager field in addition to the inherited one. This
    // is a second get() on the same provider, done after the inherited fields are filled.
    MapboxNavigationMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    return instance;
  }

  /**
   * Only the location manager is injected into this layer, and there is no bus, so it cannot rely
   * on injected event posting.
   */
  public final MapboxLocationLayer injectMapboxLocationLayer(MapboxLocationLayer instance) {
    MapboxLocationLayer_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * This renderer receives only the preferences repository.
   */
  public final DevToolsMapboxMapViewRenderer injectDevToolsMapboxMapViewRenderer(
      DevToolsMapboxMapViewRenderer instance) {
    DevToolsMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final BikeParkingMapboxMapViewRenderer injectBikeParkingMapboxMapViewRenderer(
      BikeParkingMapboxMapViewRenderer instance) {
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBikeParkingRepository(
        instance, provideBikeParkingRepositoryProvider.get());
    return instance;
  }

  public final BikeStationMapboxMapViewRenderer injectBikeStationMapboxMapViewRenderer(
      BikeStationMapboxMapViewRenderer instance) {
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBikeStationManager(
        instance, provideBikeStationManagerProvider.get());
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBikeStationRepository(
        instance, provideBikeStationRepositoryProvider.get());
    return instance;
  }

  public final GeoAggloMapboxMapViewRenderer injectGeoAggloMapboxMapViewRenderer(
      GeoAggloMapboxMapViewRenderer instance) {
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectGeoAggloRepository(
        instance, provideGeoAggloRepositoryProvider.get());
    return instance;
  }

  public final ItineraryMapboxMapViewRenderer injectItineraryMapboxMapViewRenderer(
      ItineraryMapboxMapViewRenderer instance) {
    ItineraryMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    ItineraryMapboxMapViewRenderer_MembersInjector.injectBikeStationRepository(
        instance, provideBikeStationRepositoryProvider.get());
    return instance;
  }

  public final PoiMapboxMapViewRenderer injectPoiMapboxMapViewRenderer(
      PoiMapboxMapViewRenderer instance) {
    // The executor is taken straight from mainModule on every call rather than from a provider
    // field. Each renderer therefore gets whatever the module method returns at that moment, and
    // mainModule must already be assigned.
    PoiMapboxMapViewRenderer_MembersInjector.injectThreadExecutor(
        instance, MainModule_ProvideExecutorFactory.proxyProvideExecutor(mainModule));
    PoiMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    return instance;
  }

  /**
   * All five report collaborators come from separate providers. The renderer receives both a
   * client and a repository for reports.
   */
  public final ReportMapboxMapViewRenderer injectReportMapboxMapViewRenderer(
      ReportMapboxMapViewRenderer instance) {
    ReportMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportRepository(
        instance, provideReportRepositoryProvider.get());
    return instance;
  }

  /**
   * The bus is set last here, after the repositories, unlike most renderers, which set it first.
   */
  public final RideMapboxMapViewRenderer injectRideMapboxMapViewRenderer(
      RideMapboxMapViewRenderer instance) {
    RideMapboxMapViewRenderer_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso is handed to the renderer's image loader field, and the bus is set last.
   */
  public final RideSetMapboxMapViewRenderer injectRideSetMapboxMapViewRenderer(
      RideSetMapboxMapViewRenderer instance) {
    RideSetMapboxMapViewRenderer_MembersInjector.injectRideSetManager(
        instance, provideRideSetManagerProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectRideSetRepository(
        instance, provideRideSetRepositoryProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  public final UserPlaceMapboxMapViewRenderer injectUserPlaceMapboxMapViewRenderer(
      UserPlaceMapboxMapViewRenderer instance) {
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * This renderer gets no bus and no preferences, only the place, location event and trace event
   * repositories and the live tracker manager.
   */
  public final UserTraceMapboxMapViewRenderer injectUserTraceMapboxMapViewRenderer(
      UserTraceMapboxMapViewRenderer instance) {
    UserTraceMapboxMapViewRenderer_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectUserTraceEventRepository(
        instance, provideUserTraceEventRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    return instance;
  }
}
