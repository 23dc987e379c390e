package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerFeedBackManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker_MembersInjector;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback_MembersInjector;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.reports.workers.UploadReportsWorker_MembersInjector;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.webservices.RideClient;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker_MembersInjector;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.LiveTrackerService;
import fr.nornetor.services.LiveTrackerService_MembersInjector;
import fr.nornetor.services.NavigationGuideService;
import fr.nornetor.services.NavigationGuideService_MembersInjector;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService_MembersInjector;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker_MembersInjector;
import fr.nornetor.views.common.adapters.PhotosAdapter;
import fr.nornetor.views.common.adapters.PhotosAdapter_MembersInjector;
import fr.nornetor.views.itinerary.adapters.StepsAdapter;
import fr.nornetor.views.itinerary.adapters.StepsAdapter_MembersInjector;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.AddressSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BaseSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.BikeParkingSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeStationSlideUpStackItemPresenter;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter_MembersInjector;
import fr.nornetor.views.reports.adapters.ReviewListAdapter;
import fr.nornetor.views.reports.adapters.ReviewListAdapter_MembersInjector;
import fr.nornetor.views.rides.adapters.RideStepAdapter;
import fr.nornetor.views.rides.adapters.RideStepAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.RidesSearchAdapter;
import fr.nornetor.views.search.adapters.RidesSearchAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable members of services, workers, adapters and presenters that are created
 * outside this component. Each inject method writes into the object it is given and returns that
 * same object, so a call can be used inline where the instance is built. Every dependency is taken
 * with Provider.get() at the moment of injection. Whether two injected objects share one instance
 * therefore depends on how each provider is bound, not on these methods.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * All providers are public, mutable and unassigned in this class, so each one must be set
     * before any inject method that reads it runs. A null provider throws at its own line and
     * leaves the target partly filled: the members set by earlier lines keep their values. Field
     * names do not always match their types. For example, provideBssClientProvider yields a
     * BikeStationClient, provideActivityTrackerManagerProvider a LiveTrackerManager,
     * provideNavigationGuideManagerProvider a NavigationManager, provideLocationManagerProvider a
     * GeoLocationManager and provideDeviceNotificationTokenClientProvider a
     * PushNotificationClient. Go by the type when wiring a new member.
     */
    public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
    public Provider<AppBus> provideBusProvider;
    public Provider<Analytics> provideAnalyticsProvider;
    public Provider<BikeStationClient> provideBssClientProvider;
    public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;
    public Provider<Picasso> providePicassoProvider;
    public Provider<ReportClient> provideReportClientProvider;
    public Provider<ReportRepository> provideReportRepositoryProvider;
    public Provider<UserTraceClient> provideUserTraceClientProvider;
    public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;
    public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
    public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;
    public Provider<AccountManager> provideAccountManagerProvider;
    public Provider<RideManager> provideRideManagerProvider;
    public Provider<RideRepository> provideRideRepositoryProvider;
    public Provider<RideClient> provideRideClientProvider;
    public Provider<BikeStationProviderRepository> provideBikeStationProviderRepositoryProvider;
    public Provider<UserClient> provideUserClientProvider;
    public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;
    public Provider<UserPlaceClient> provideUserPlaceClientProvider;
    public Provider<NavigationManager> provideNavigationGuideManagerProvider;
    public Provider<NavigationFeedBackManager> provideNavigationFeedBackManagerProvider;
    public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;
    public Provider<NavigationRequestManager> provideNavigationRequestManagerProvider;
    public Provider<UserTraceLogger> provideUserTraceLoggerProvider;
    public Provider<Speecher> provideSpeecherProvider;
    public Provider<ItineraryClient> provideItineraryClientProvider;
    public Provider<GeoLocationManager> provideLocationManagerProvider;
    public Provider<UserTraceManager> provideUserTraceManagerProvider;
    public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;
    public Provider<ShortcutManager> provideShortcutManagerProvider;
    public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;
    public Provider<ToastManager> provideToastManagerProvider;
    public Provider<GeofencingManager> provideGeofencingManagerProvider;
    public Provider<LiveTrackerFeedBackManager> provideLiveTrackerFeedBackManagerProvider;

    /**
     * Has the most dependencies of any target here, fourteen in all: the base-service bus plus
     * thirteen of the service's own members.
     */
    public final LiveTrackerService injectLiveTrackerService(LiveTrackerService instance) {
        // The members declared on the base service are set before the subclass's own, so supertype
        // fields are filled first. Keep this order when adding base members.
        BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
        LiveTrackerService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
        LiveTrackerService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        LiveTrackerService_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        LiveTrackerService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        // The live tracker manager comes from provideActivityTrackerManagerProvider, the same
        // provider that NavigationGuideService and the stop-bike-activity service read. Changing
        // its binding affects all three.
        LiveTrackerService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        LiveTrackerService_MembersInjector.injectShortcutManager(instance, provideShortcutManagerProvider.get());
        LiveTrackerService_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
        LiveTrackerService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
        LiveTrackerService_MembersInjector.injectLocationEventRepository(instance, provideLocationEventRepositoryProvider.get());
        LiveTrackerService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
        LiveTrackerService_MembersInjector.injectGeofencingManager(instance, provideGeofencingManagerProvider.get());
        LiveTrackerService_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
        LiveTrackerService_MembersInjector.injectLiveTrackerFeedBackManager(instance, provideLiveTrackerFeedBackManagerProvider.get());
        return instance;
    }

    /**
     * Receives the base-service bus first, then ten navigation members of its own.
     */
    public final NavigationGuideService injectNavigationGuideService(NavigationGuideService instance) {
        BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NavigationGuideService_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        NavigationGuideService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        NavigationGuideService_MembersInjector.injectUserOptionsManager(instance, provideUserOptionsManagerProvider.get());
        NavigationGuideService_MembersInjector.injectItineraryClient(instance, provideItineraryClientProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationFeedBackManager(instance, provideNavigationFeedBackManagerProvider.get());
        NavigationGuideService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
        NavigationGuideService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        NavigationGuideService_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationRequestManager(instance, provideNavigationRequestManagerProvider.get());
        return instance;
    }

    /**
     * Only the base intent-service bus is injected. This class has no members of its own in this
     * component.
     */
    public final NotificationActionContinueNavigationUsingNextItineraryIntentService injectNotificationActionContinueNavigationUsingNextItineraryIntentService(NotificationActionContinueNavigationUsingNextItineraryIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the base intent-service bus is injected, the same as for the next-itinerary variant.
     */
    public final NotificationActionContinueNavigationUsingNextSectionIntentService injectNotificationActionContinueNavigationUsingNextSectionIntentService(NotificationActionContinueNavigationUsingNextSectionIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * The base bus is set first, then the class's own user trace logger.
     */
    public final NotificationActionStopNavigationIntentService injectNotificationActionStopNavigationIntentService(NotificationActionStopNavigationIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionStopNavigationIntentService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        return instance;
    }

    /**
     * Shares the live tracker manager provider with LiveTrackerService and NavigationGuideService.
     */
    public final NotificationActionStopBikeActivityIntentService injectNotificationActionStopBikeActivityIntentService(NotificationActionStopBikeActivityIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionStopBikeActivityIntentService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        NotificationActionStopBikeActivityIntentService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        return instance;
    }

    /**
     * Receives a bus twice: once through the base intent-service injector and once through its own
     * injector. Each call fetches from the provider separately. Dropping either call leaves the
     * member set by that injector unassigned.
     */
    public final NotificationActionShowRideStepIntentService injectNotificationActionShowRideStepIntentService(NotificationActionShowRideStepIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionShowRideStepIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Workers here have no base-class injector, so every member, including the bus, is set through
     * the worker's own injector.
     */
    public final UpdateBikeStationsAvailabilitiesWorker injectUpdateBikeStationsAvailabilitiesWorker(UpdateBikeStationsAvailabilitiesWorker instance) {
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBikeStationClient(instance, provideBssClientProvider.get());
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBikeStationRepository(instance, provideBikeStationRepositoryProvider.get());
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Receives the report client, the report repository and the bus, in that order.
     */
    public final UploadReportsWorker injectUploadReportsWorker(UploadReportsWorker worker) {
        UploadReportsWorker_MembersInjector.injectReportClient(worker, provideReportClientProvider.get());
        UploadReportsWorker_MembersInjector.injectReportRepository(worker, provideReportRepositoryProvider.get());
        UploadReportsWorker_MembersInjector.injectBus(worker, provideBusProvider.get());
        return worker;
    }

    /**
     * The only worker that gets user options and shared preferences. Both are read from the same
     * providers the services use.
     */
    public final UploadUserTracesWorker injectUploadUserTracesWorker(UploadUserTracesWorker worker) {
        UploadUserTracesWorker_MembersInjector.injectAnalytics(worker, provideAnalyticsProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceLogger(worker, provideUserTraceLoggerProvider.get());
        UploadUserTracesWorker_MembersInjector.injectPrefs(worker, provideSharedPreferenceRepositoryProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceClient(worker, provideUserTraceClientProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserOptionsManager(worker, provideUserOptionsManagerProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceRepository(worker, provideUserTraceRepositoryProvider.get());
        return worker;
    }

    /**
     * The push token client is read from provideDeviceNotificationTokenClientProvider.
     */
    public final UploadFirebaseTokenWorker injectUploadFirebaseTokenWorker(UploadFirebaseTokenWorker worker) {
        UploadFirebaseTokenWorker_MembersInjector.injectAccountManager(worker, provideAccountManagerProvider.get());
        UploadFirebaseTokenWorker_MembersInjector.injectClient(worker, provideDeviceNotificationTokenClientProvider.get());
        UploadFirebaseTokenWorker_MembersInjector.injectBus(worker, provideBusProvider.get());
        return worker;
    }

    /**
     * The bike-station repository is injected under the member name bssRepository.
     */
    public final BikeStationsSearchAdapter injectBikeStationsSearchAdapter(BikeStationsSearchAdapter instance) {
        BikeStationsSearchAdapter_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
        BikeStationsSearchAdapter_MembersInjector.injectBikeStationProviderRepository(instance, provideBikeStationProviderRepositoryProvider.get());
        return instance;
    }

    /**
     * Callback objects receive the account manager, the user client and the bus, like other
     * targets, even though they are not Android components.
     */
    public final InjectableRetrofitCallback injectInjectableRetrofitCallback(InjectableRetrofitCallback instance) {
        InjectableRetrofitCallback_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
        InjectableRetrofitCallback_MembersInjector.injectUserClient(instance, provideUserClientProvider.get());
        InjectableRetrofitCallback_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the bus is injected.
     */
    public final GeoAddressSearchFavoriteAdapter injectGeoAddressSearchFavoriteAdapter(GeoAddressSearchFavoriteAdapter instance) {
        GeoAddressSearchFavoriteAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Picasso is injected as the image loader together with shared preferences. RideStepAdapter
     * receives the same pair.
     */
    public final PhotosAdapter injectPhotosAdapter(PhotosAdapter instance) {
        PhotosAdapter_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
        PhotosAdapter_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the bus is injected.
     */
    public final ReportTypeGridAdapter injectReportTypeGridAdapter(ReportTypeGridAdapter instance) {
        ReportTypeGridAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the bus is injected.
     */
    public final ReviewListAdapter injectReviewListAdapter(ReviewListAdapter instance) {
        ReviewListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Receives the ride repository, the ride client and the ride manager, each from its own
     * provider.
     */
    public final RidesSearchAdapter injectRidesSearchAdapter(RidesSearchAdapter instance) {
        RidesSearchAdapter_MembersInjector.injectRideRepository(instance, provideRideRepositoryProvider.get());
        RidesSearchAdapter_MembersInjector.injectRideClient(instance, provideRideClientProvider.get());
        RidesSearchAdapter_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
        return instance;
    }

    /**
     * Receives the bus, the image loader and preferences. The image loader and preferences come
     * from the same providers as in PhotosAdapter.
     */
    public final RideStepAdapter injectRideStepAdapter(RideStepAdapter instance) {
        RideStepAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        RideStepAdapter_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
        RideStepAdapter_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        return instance;
    }

    /**
     * Only analytics is injected.
     */
    public final WaypointsSummaryAdapter injectWaypointsSummaryAdapter(WaypointsSummaryAdapter instance) {
        WaypointsSummaryAdapter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Receives the bus, then the user place repository and the user place client.
     */
    public final SavedUserPlacesSearchAdapter injectSavedUserPlacesSearchAdapter(SavedUserPlacesSearchAdapter instance) {
        SavedUserPlacesSearchAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        SavedUserPlacesSearchAdapter_MembersInjector.injectUserPlaceRepository(instance, provideUserPlaceRepositoryProvider.get());
        SavedUserPlacesSearchAdapter_MembersInjector.injectUserPlaceClient(instance, provideUserPlaceClientProvider.get());
        return instance;
    }

    /**
     * Only analytics is injected.
     */
    public final StepsAdapter injectStepsAdapter(StepsAdapter instance) {
        StepsAdapter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * The three slide-up presenters are injected only through the base presenter injector, with
     * the bus and analytics in the same order each time. A member added to one presenter subclass
     * needs its own injector call here.
     */
    public final AddressSlideUpStackItemPresenter injectAddressSlideUpStackItemPresenter(AddressSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Same base-only injection as the address presenter.
     */
    public final BikeParkingSlideUpStackItemPresenter injectBikeParkingSlideUpStackItemPresenter(BikeParkingSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Same base-only injection as the address presenter.
     */
    public final BikeStationSlideUpStackItemPresenter injectBikeStationSlideUpStackItemPresenter(BikeStationSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }
}
