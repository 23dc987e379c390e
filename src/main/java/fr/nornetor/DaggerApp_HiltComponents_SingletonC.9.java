package fr.nornetor;
import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingNavigationView_;
import fr.nornetor.views.map.MapMainSlidingNavigationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingNoneView;
import fr.nornetor.views.map.MapMainSlidingNoneView_;
import fr.nornetor.views.map.MapMainSlidingNoneView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.MapMainSlidingParkingView_;
import fr.nornetor.views.map.MapMainSlidingParkingView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapMainSlidingPoiView_;
import fr.nornetor.views.map.MapMainSlidingPoiView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.MapMainSlidingReportView_;
import fr.nornetor.views.map.MapMainSlidingReportView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;
import fr.nornetor.views.map.MapMainSlidingRideHomeView_;
import fr.nornetor.views.map.MapMainSlidingRideHomeView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView_;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Fills the injected fields of map sliding views that already exist. Every dependency comes from
   * singletonCImpl, and nothing is built in this class.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * This is the only source of dependencies here. Each method calls get() on its providers at
     * injection time, so a view receives whatever those providers hand out at that moment.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Sets the bus and toast manager through the base layout injector first, then the view's own
     * fields, so base-class fields are always set before subclass ones. Returns the same instance
     * it was given, so a caller can inject and use it in one expression.
     */
    public final MapMainSlidingNavigationView_ injectMapMainSlidingNavigationView_2(
        MapMainSlidingNavigationView_ instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The account repository field is filled from the account manager provider, and the
      // navigation manager below from the navigation guide manager provider.
      MapMainSlidingNavigationView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      // The map view comes from a method on singletonCImpl, not from a provider field. Whether
      // repeated calls return one shared map view depends on that method.
      MapMainSlidingNavigationView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapMainSlidingNavigationView_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      // The toast manager is injected a second time through the view's own injector, from the same
      // provider as the base one. Both calls are needed because each injector fills the field its
      // own class declares.
      MapMainSlidingNavigationView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * This view needs only the shared base fields plus preferences.
     */
    public final MapMainSlidingNoneView injectMapMainSlidingNoneView2(MapMainSlidingNoneView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNoneView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes exactly the same dependencies as injectMapMainSlidingNoneView2. Every plain/underscore
     * pair in this class mirrors each other line for line, so a change to one method of a pair
     * must be made to the other as well.
     */
    public final MapMainSlidingNoneView_ injectMapMainSlidingNoneView_2(
        MapMainSlidingNoneView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNoneView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * The account, location and analytics dependencies here share providers with the other views,
     * so the parking view sees the same repositories as its siblings whenever a provider returns
     * shared instances.
     */
    public final MapMainSlidingParkingView injectMapMainSlidingParkingView2(
        MapMainSlidingParkingView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, singletonCImpl.provideReverseGeocodingClientProvider.get());
      // The parking repository field is filled from the bike parking repository provider. The
      // field and provider names differ, but this line is what ties them together.
      MapMainSlidingParkingView_MembersInjector.injectParkingRepository(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final MapMainSlidingParkingView_ injectMapMainSlidingParkingView_2(
        MapMainSlidingParkingView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, singletonCImpl.provideReverseGeocodingClientProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectParkingRepository(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingParkingView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The POI views extend the frame-layout base, so their bus and toast manager go through
     * BaseFrameLayout_MembersInjector, not the constraint-layout one.
     */
    public final MapMainSlidingPoiView injectMapMainSlidingPoiView2(MapMainSlidingPoiView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiLabelDataSource(instance, singletonCImpl.providePoiLabelRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final MapMainSlidingPoiView_ injectMapMainSlidingPoiView_2(MapMainSlidingPoiView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiLabelDataSource(instance, singletonCImpl.providePoiLabelRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainSlidingPoiView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final MapMainSlidingReportView injectMapMainSlidingReportView2(
        MapMainSlidingReportView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, singletonCImpl.provideReverseGeocodingClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReviewDataSource(instance, singletonCImpl.provideReviewClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectLocalReportTypeDataSource(instance, singletonCImpl.provideReportTypeRepositoryProvider.get());
      // The image loader is supplied by the Picasso provider.
      MapMainSlidingReportView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      // As in the navigation view, the toast manager is set again for the field this view declares
      // itself.
      MapMainSlidingReportView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectLocalReportSourceDataSource(instance, singletonCImpl.provideReportSourceRepositoryProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReportDataSource(instance, singletonCImpl.provideReportClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final MapMainSlidingReportView_ injectMapMainSlidingReportView_2(
        MapMainSlidingReportView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, singletonCImpl.provideReverseGeocodingClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReviewDataSource(instance, singletonCImpl.provideReviewClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectLocalReportTypeDataSource(instance, singletonCImpl.provideReportTypeRepositoryProvider.get());
      MapMainSlidingReportView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      MapMainSlidingReportView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingReportView_MembersInjector.injectLocalReportSourceDataSource(instance, singletonCImpl.provideReportSourceRepositoryProvider.get());
      MapMainSlidingReportView_MembersInjector.injectRemoteReportDataSource(instance, singletonCImpl.provideReportClientProvider.get());
      MapMainSlidingReportView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final MapMainSlidingRideHomeView injectMapMainSlidingRideHomeView2(
        MapMainSlidingRideHomeView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // The names cross here. The local ride data source comes from the ride repository provider,
      // and the ride repository field comes from the ride manager provider. Swapping these two
      // lines would hand each field the other object.
      MapMainSlidingRideHomeView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectRemoteRideDataSource(instance, singletonCImpl.provideRideClientProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      // This uses the same map view source as the navigation view, so both views get whatever
      // getNornetorNavigationMapView returns.
      MapMainSlidingRideHomeView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }

    public final MapMainSlidingRideHomeView_ injectMapMainSlidingRideHomeView_2(
        MapMainSlidingRideHomeView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectRemoteRideDataSource(instance, singletonCImpl.provideRideClientProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      MapMainSlidingRideHomeView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }

    /**
     * The ride-set home view needs only location and the local ride-set data source beyond the
     * base fields.
     */
    public final MapMainSlidingRideSetHomeView injectMapMainSlidingRideSetHomeView2(
        MapMainSlidingRideSetHomeView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideSetHomeView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingRideSetHomeView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }

    public final MapMainSlidingRideSetHomeView_ injectMapMainSlidingRideSetHomeView_2(
        MapMainSlidingRideSetHomeView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideSetHomeView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingRideSetHomeView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }
  }
}
