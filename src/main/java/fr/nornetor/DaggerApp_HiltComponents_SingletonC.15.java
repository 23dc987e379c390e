package fr.nornetor;
import android.view.View;
import com.squareup.picasso.Picasso;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.MainModule;
import fr.nornetor.injects.modules.ManagerModule;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.search.SearchRidePageView_;
import fr.nornetor.views.search.SearchRidePageView_MembersInjector;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView_;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView_MembersInjector;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_;
import fr.nornetor.views.usertrips.UserTripCardView_MembersInjector;
import fr.nornetor.views.usertrips.UserTripStepPreviewView;
import fr.nornetor.views.usertrips.UserTripStepPreviewView_;
import fr.nornetor.views.usertrips.UserTripStepPreviewView_MembersInjector;

/**
 * Holder for the app's generated Hilt component implementations. View components reach
 * application-wide bindings through the singletonCImpl reference they carry.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Component for a single View. Each inject method fills the view's injected members from
   * singleton-level providers and returns the same instance it received, so a call can be chained.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Every binding used by the inject methods below comes from this root component, not from the
     * activity component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Base-class members (bus, toast manager) are set first through the base injector, then the
     * view's own members. Provider fields are raw, so get() yields Object and the cast restores
     * the type. A binding of another type fails with ClassCastException when the view is injected,
     * not at compile time.
     */
    public final SearchRidePageView injectSearchRidePageView2(SearchRidePageView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchRidePageView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      // Provider field names do not line up with the injected types here. The ride "manager"
      // provider feeds RideRepository, the ride "repository" provider feeds LocalRideDataSource,
      // and the ride "client" provider feeds RemoteRideDataSource. Go by the cast, not the field
      // name, to see which binding a member receives. Swapping two fields still compiles but fails
      // at runtime.
      SearchRidePageView_MembersInjector.injectRideRepository(instance, (fr.nornetor.core.rides.repositories.RideRepository) singletonCImpl.provideRideManagerProvider.get());
      SearchRidePageView_MembersInjector.injectLocalRideDataSource(instance, (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get());
      SearchRidePageView_MembersInjector.injectRemoteRideDataSource(instance, (RemoteRideDataSource) singletonCImpl.provideRideClientProvider.get());
      SearchRidePageView_MembersInjector.injectLocalRideThemeDataSource(instance, (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get());
      return instance;
    }

    /**
     * The underscore subclass gets exactly the same bindings as SearchRidePageView through the
     * same member injectors. A binding added to or removed from one method must change in its twin
     * too, or that class runs with the member left unset.
     */
    public final SearchRidePageView_ injectSearchRidePageView_2(SearchRidePageView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      SearchRidePageView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SearchRidePageView_MembersInjector.injectRideRepository(instance, (fr.nornetor.core.rides.repositories.RideRepository) singletonCImpl.provideRideManagerProvider.get());
      SearchRidePageView_MembersInjector.injectLocalRideDataSource(instance, (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get());
      SearchRidePageView_MembersInjector.injectRemoteRideDataSource(instance, (RemoteRideDataSource) singletonCImpl.provideRideClientProvider.get());
      SearchRidePageView_MembersInjector.injectLocalRideThemeDataSource(instance, (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get());
      return instance;
    }

    /**
     * Bus and toast manager come through the frame-layout base injector. The rest goes to the
     * card's own members, including Picasso as the image loader and the shared-preferences
     * repository.
     */
    public final UserPoiAnnotationCardView injectUserPoiAnnotationCardView2(
        UserPoiAnnotationCardView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      // providePoiRepositoryProvider supplies LocalPoiDataSource and
      // providePoiCategoryRepositoryProvider supplies LocalPoiCategoryDataSource. The casts, not
      // the names, fix the types.
      UserPoiAnnotationCardView_MembersInjector.injectLocalPoiDataSource(instance, (LocalPoiDataSource) singletonCImpl.providePoiRepositoryProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectLocalPoiCategoryDataSource(instance, (LocalPoiCategoryDataSource) singletonCImpl.providePoiCategoryRepositoryProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectImageLoader(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Twin of injectUserPoiAnnotationCardView2 for the underscore subclass. Keep the two binding
     * lists identical.
     */
    public final UserPoiAnnotationCardView_ injectUserPoiAnnotationCardView_2(
        UserPoiAnnotationCardView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectLocalPoiDataSource(instance, (LocalPoiDataSource) singletonCImpl.providePoiRepositoryProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectLocalPoiCategoryDataSource(instance, (LocalPoiCategoryDataSource) singletonCImpl.providePoiCategoryRepositoryProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectImageLoader(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      UserPoiAnnotationCardView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * The card-view base injector sets only the bus here. Unlike the frame and constraint layout
     * bases, no ToastManager is injected on this path.
     */
    public final UserTripCardView injectUserTripCardView2(UserTripCardView instance) {
      BaseCardView_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      UserTripCardView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      // provideRideSetRepositoryProvider supplies LocalRideSetDataSource. The cast decides what
      // the member receives.
      UserTripCardView_MembersInjector.injectLocalRideSetDataSource(instance, (LocalRideSetDataSource) singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }

    /**
     * Twin of injectUserTripCardView2 for the underscore subclass. Keep the two binding lists
     * identical.
     */
    public final UserTripCardView_ injectUserTripCardView_2(UserTripCardView_ instance) {
      BaseCardView_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      UserTripCardView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      UserTripCardView_MembersInjector.injectLocalRideSetDataSource(instance, (LocalRideSetDataSource) singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }

    /**
     * No GeoLocationManager is injected for this view, only the base bus and toast manager plus
     * two local data sources.
     */
    public final UserTripStepPreviewView injectUserTripStepPreviewView2(
        UserTripStepPreviewView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // The user-trip "repository" provider yields LocalUserTripDataSource, and the
      // saved-itinerary "repository" provider yields LocalSavedItineraryDataSource.
      UserTripStepPreviewView_MembersInjector.injectLocalUserTripDataSource(instance, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
      UserTripStepPreviewView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      return instance;
    }

    /**
     * Twin of injectUserTripStepPreviewView2 for the underscore subclass. Keep the two binding
     * lists identical.
     */
    public final UserTripStepPreviewView_ injectUserTripStepPreviewView_2(
        UserTripStepPreviewView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      UserTripStepPreviewView_MembersInjector.injectLocalUserTripDataSource(instance, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
      UserTripStepPreviewView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ViewCImpl. The three enclosing components are fixed at construction, and only the
   * View is supplied afterwards.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Stays null until view() is called. build() refuses to run while it is.
     */
    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected here with NullPointerException, so the failure points at the caller
      // rather than surfacing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was never called. Each build() creates a new
      // ViewCImpl, and if view() was called more than once, the last View passed is used.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Application-wide component. Each provider field is a raw Provider, typed only by the casts at
   * its use sites. The fields are not final and default to null, so calling get() on one that has
   * not been assigned throws NullPointerException.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public Provider provideAbTestRepositoryProvider;

    public Provider provideAbTestingClientProvider;

    public Provider provideAccelerometerSensorManagerProvider;

    public Provider provideAccelerometerSensorServiceProvider;

    public Provider provideAccountManagerProvider;

    public Provider provideActivityRecognitionServiceProvider;

    public Provider provideActivityTrackerManagerProvider;

    public Provider provideAnalyticsServiceProvider;

    public Provider provideAndroidNativeActivityRecognitionServiceProvider;

    public Provider provideAndroidNativeGeoFenceServiceProvider;

    public Provider provideAndroidNativePermissionServiceProvider;

    public Provider provideAuthenticationClientProvider;

    public Provider provideBaseUserTraceRecordingFeedBackManagerProvider;

    public Provider provideBikeParkingLocalDataSourceProvider;

    public Provider provideBikeParkingManagerProvider;

    public Provider provideBikeParkingRemoteDataSourceProvider;

    public Provider provideBikeParkingRepositoryProvider;

    public Provider provideBikeStationLocalDataSourceProvider;

    public Provider provideBikeStationManagerProvider;

    public Provider provideBikeStationProviderRepositoryProvider;

    public Provider provideBikeStationRemoteDataSourceProvider;

    public Provider provideBikeStationRepositoryProvider;

    public Provider provideBssClientProvider;

    public Provider provideBusProvider;

    public Provider provideCachedRoomDatabaseProvider;

    public Provider provideClientOptionsProvider;

    public Provider provideCommonBikeParkingRepositoryProvider;

    public Provider provideCommonBikeStationRepositoryProvider;

    public Provider provideCommonPoiRepositoryProvider;

    public Provider provideCommonRideSetLocalDataSourceProvider;

    public Provider provideCommonRideSetRepositoryProvider;

    public Provider provideCommonUserTraceRepositoryProvider;

    public Provider provideCommunityGroupChallengeUserProgressLocalDataSourceProvider;

    public Provider provideCommunityGroupChallengeUserProgressRemoteDataSourceProvider;

    public Provider provideCommunityGroupChallengeUserProgressRepositoryProvider;

    public Provider provideCommunityGroupRepositoryProvider;

    public Provider provideCommunityGroupsRemoteDataSourceProvider;

    public Provider provideCommunityNewsRemoteDataSourceProvider;

    public Provider provideCurrentSessionDataRepositoryProvider;

    public Provider provideDebugMetricsServiceProvider;

    public Provider provideDeepLinkManagerProvider;

    public Provider provideDevToolsTracesRepositoryProvider;

    public Provider provideDeveloperToolsRepositoryProvider;

    public Provider provideDeviceBatteryServiceProvider;

    public Provider provideDeviceNotificationTokenClientProvider;

    public Provider provideEmployeeRemoteDataSourceProvider;

    public Provider provideEmployeeRepositoryProvider;

    public Provider provideEventLogLocalDatabaseDataSourceProvider;

    public Provider provideEventLogRemoteDataSourceProvider;

    public Provider provideEventLogRepositoryProvider;

    public Provider provideFileDownloadManagerProvider;

    public Provider provideFirebaseRemoteConfigManagerProvider;

    public Provider provideFusedAppLifecycleListenerProvider;

    public Provider provideGeoAddressSearchHistoryRepositoryProvider;

    public Provider provideGeocodingClientProvider;

    public Provider provideGeofenceLocalDataSourceProvider;

    public Provider provideGeofenceRepositoryProvider;

    public Provider provideGeofenceServiceProvider;

    public Provider provideNornetorCommonActivityRecognitionDBProvider;

    public Provider provideNornetorCommonEventLogDbProvider;

    public Provider provideNornetorCommonUserTraceRecordingDBProvider;

    public Provider provideNornetorSdkProvider;

    public Provider provideInstallReferrerClientProvider;

    public Provider provideIoDispatcherProvider;

    public Provider provideItineraryClientProvider;

    public Provider provideItineraryFeedbackClientProvider;

    public Provider provideJerseyRemoteDataSourceProvider;

    public Provider provideJerseyRepositoryProvider;

    public Provider provideKalmanLocationServiceProvider;

    public Provider provideLastKnownLocationLocalDataSourceProvider;

    public Provider provideLastKnownLocationRepositoryProvider;

    public Provider provideLevelRemoteDataSourceProvider;

    public Provider provideLevelRepositoryProvider;

    public Provider provideLocationEventLocalDataSourceProvider;

    public Provider provideLocationEventRepositoryProvider;

    public Provider provideLocationManagerProvider;

    public Provider provideLocationServiceProvider;

    public Provider provideLoggerProvider;

    public Provider provideMainActivityProvider;

    public Provider provideNativeConfigProvider;

    public Provider provideNativeUserPlaceRepositoryProvider;

    public Provider provideNavigationBrighnessManagerProvider;

    public Provider provideNavigationFeedBackManagerProvider;

    public Provider provideNavigationGuideManagerProvider;

    public Provider provideNavigationNotificationManagerProvider;

    public Provider provideNavigationPopupManagerProvider;

    public Provider provideNavigationReportFeedBackManagerProvider;

    public Provider provideNavigationRequestManagerProvider;

    public Provider provideNavigationRideStepFeedBackManagerProvider;

    public Provider provideNavigationVibrationManagerProvider;

    public Provider provideNavigationVoiceGuideManagerProvider;

    public Provider provideNavigationWearableManagerProvider;

    public Provider provideOkHttpClientProvider;

    public Provider provideParkingsClientProvider;

    public Provider providePerformanceUploaderServiceProvider;

    public Provider providePermissionServiceProvider;

    public Provider providePicassoProvider;

    public Provider providePoiCategoryRepositoryProvider;

    public Provider providePoiClientProvider;

    public Provider providePoiLabelRepositoryProvider;

    public Provider providePoiLocalDataSourceProvider;

    public Provider providePoiManagerProvider;

    public Provider providePoiRemoteDataSourceProvider;

    public Provider providePoiRepositoryProvider;

    public Provider provideProfileUserLocalDataSourceProvider;

    public Provider provideProfileUserRemoteDataSourceProvider;

    public Provider provideProfileUserRepositoryProvider;

    public Provider provideProfileUserTracesRemoteDataSourceProvider;

    public Provider provideRegistrationClientProvider;

    public Provider provideReportClientProvider;

    public Provider provideReportManagerProvider;

    public Provider provideReportRepositoryProvider;

    public Provider provideReportSourceRepositoryProvider;

    public Provider provideReportTypeRepositoryProvider;

    public Provider provideRestAdapterProvider;

    public Provider provideReverseGeocodingClientProvider;

    public Provider provideReverseGeocodingRemoteDataSourceProvider;

    public Provider provideReviewClientProvider;

    public Provider provideRideClientProvider;

    public Provider provideRideLocalDataSourceProvider;

    public Provider provideRideManagerProvider;

    public Provider provideRideRemoteDataSourceProvider;

    public Provider provideRideRepositoryCommonLibProvider;

    public Provider provideRideRepositoryProvider;

    public Provider provideRideSetClientProvider;

    public Provider provideRideSetManagerProvider;

    public Provider provideRideSetRemoteDataSourceProvider;

    public Provider provideRideSetRepositoryProvider;

    public Provider provideRideThemeRepositoryProvider;

    public Provider provideRotationSensorManagerProvider;

    public Provider provideSavedItineraryClientProvider;

    public Provider provideSavedItineraryManagerProvider;

    public Provider provideSavedItineraryRemoteDataSourceProvider;

    public Provider provideSavedItineraryRepositoryProvider;

    public Provider provideSavedItineraryWeatherAlertClientProvider;

    public Provider provideSharedPreferenceRepositoryProvider;

    public Provider provideShortcutManagerProvider;

    public Provider provideSpeecherProvider;

    public Provider provideSplashScreenLoaderProvider;

    public Provider provideToastManagerProvider;

    public Provider provideUpdateManagerProvider;

    public Provider provideUserBikeStationClientProvider;

    public Provider provideUserBikeStationManagerProvider;

    public Provider provideUserBikeStationRepositoryProvider;

    public Provider provideUserClientProvider;

    public Provider provideUserCommunityGroupRepositoryProvider;

    public Provider provideUserCommunityGroupsRemoteDataSourceProvider;

    public Provider provideUserCurrentSessionDataLocalDataSourceProvider;

    public Provider provideUserDeviceInfoServiceProvider;

    public Provider provideUserInterruptionServiceProvider;

    public Provider provideUserOptionsManagerProvider;

    public Provider provideUserPlaceClientProvider;

    public Provider provideUserPlaceManagerProvider;

    public Provider provideUserPlaceRepositoryProvider;

    public Provider provideUserRewardsRemoteDataSourceProvider;

    public Provider provideUserRewardsRepositoryProvider;

    public Provider provideUserRideClientProvider;

    public Provider provideUserRideManagerProvider;

    public Provider provideUserRideRepositoryProvider;

    public Provider provideUserRoomDatabaseProvider;

    public Provider provideUserSettingsRepositoryProvider;

    public Provider provideUserStatsRemoteDataSourceProvider;

    public Provider provideUserStatsRepositoryProvider;

    public Provider provideUserTraceClientProvider;

    public Provider provideUserTraceEventRepositoryProvider;

    public Provider provideUserTraceInfoRepositoryProvider;

    public Provider provideUserTraceLocalDataSourceProvider;

    public Provider provideUserTraceLogLocalDataSourceProvider;

    public Provider provideUserTraceLoggerProvider;

    public Provider provideUserTraceManagerProvider;

    public Provider provideUserTraceRecordingServiceProvider;

    public Provider provideUserTraceRepositoryProvider;

    public Provider provideUserTraceTrackerServiceProvider;

    public Provider provideUserTracesRemoteDataSourceProvider;

    public Provider provideUserTracesRepositoryProvider;

    public Provider provideUserTripClientProvider;

    public Provider provideUserTripManagerProvider;

    public Provider provideUserTripRepositoryProvider;

    public Provider provideUserUserCommunityGroupLocalDataSourceProvider;

    public Provider provideWearableCommunicationServiceProvider;

    public Provider provideWeatherClientProvider;

    public Provider provideyNavigationUserPoiAnnotationFeedBackManagerProvider;

    /**
     * Self-reference, so code in this class and in nested components reaches root bindings under
     * the same name, singletonCImpl.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Module instances are final, fixed when the component is constructed, and kept for its whole
     * lifetime.
     */
    public final MainModule mainModule;

    /**
     * Hilt's module that supplies the application Context to bindings that need it.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ManagerModule managerModule;
  }
}
