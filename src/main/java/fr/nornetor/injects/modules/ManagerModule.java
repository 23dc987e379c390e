/*
 * Binds the app's core interfaces (repositories, sensor, update, shortcut, battery, deep-link and
 * navigation-feedback managers) to the concrete classes built here, plus the unqualified coroutine
 * dispatcher. Every method is @Provides @Singleton in SingletonComponent, so Dagger calls each at
 * most once per component and hands the same instance to every consumer. Dependencies arrive as
 * method parameters, and Dagger builds each parameter's binding first. That fixes chains such as
 * AccountRepository, then UserOptionsRepository, then UserTraceRepository, then
 * LiveTrackerManager. Each Context parameter carries @ApplicationContext, so these objects receive
 * the application Context rather than an Activity one.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.SharedPrefsAccountRepository;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.SimpleLiveTrackerManager;
import fr.nornetor.core.battery.repositories.DeviceBatteryServiceImp;
import fr.nornetor.core.battery.repositories.FirebasePerformanceUploaderService;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.SimpleBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.SimpleUserBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.InMemoryAccelerometerSensorManager;
import fr.nornetor.core.geolocation.InMemoryRotationSensorManager;
import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.SimpleSavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.feedbackmanagers.NotificationNavigationFeedBackManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.SimpleBikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.repositories.SimplePoiRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.remoteconfig.FirebaseRemoteConfigManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReviewRepository;
import fr.nornetor.core.reports.repositories.SimpleReportRepository;
import fr.nornetor.core.reports.repositories.SimpleReviewRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReviewDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.SimpleRideRepository;
import fr.nornetor.core.rides.repositories.SimpleRideSetRepository;
import fr.nornetor.core.rides.repositories.SimpleUserRideRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.update.PlayStoreInAppUpdateManager;
import fr.nornetor.core.user.repositories.SharedPrefsUserOptionsRepository;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.SimpleUserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.SimpleUserTraceRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertrips.repositories.SimpleUserTripRepository;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.battery.DeviceBatteryService;
import fr.telronex.nornetor.battery.PerformanceUploaderService;
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManagerBus;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;
import fr.telronex.nornetor.speecher.CommonSpeecher;
import fr.telronex.nornetor.speecher.NavigationInstructionsTranslator;
import fr.telronex.nornetor.speecher.NavigationSpeecherFeedBackManager;
import fr.telronex.nornetor.vibrations.CommonVibrator;
import fr.telronex.nornetor.vibrations.NavigationVibrationFeedBackManager;

import java.util.Collections;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Installed in SingletonComponent, so these bindings last as long as the application component. A
 * second binding for any of these return types in the same component makes Dagger report a
 * duplicate binding at compile time.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ManagerModule {
    /**
     * Binds the unqualified CoroutineDispatcher type, so any injection site asking for a plain
     * CoroutineDispatcher gets Dispatchers.IO. The dispatcher parameter of provideReportManager is
     * one such site.
     */
    @Provides
    @Singleton
    public CoroutineDispatcher provideIoDispatcher() {
        // getIO() is the Java accessor for Kotlin's Dispatchers.IO, a shared pool meant for
        // blocking I/O.
        return Dispatchers.getIO();
    }

    /**
     * The account repository reads and writes through the shared preferences wrapper. The user
     * options, places, bike stations, rides, saved itineraries, traces, trips and deep-link
     * providers all take it as a parameter, so Dagger builds it before any of them.
     */
    @Provides
    @Singleton
    public AccountRepository provideAccountManager(@ApplicationContext Context context, SharedPreferencesRepository prefs) {
        return new SharedPrefsAccountRepository(context, prefs);
    }

    /**
     * Needs AccountRepository and the remote user source. UserTraceRepository depends on this
     * binding, so any change to how it is built also affects trace recording and the live tracker.
     */
    @Provides
    @Singleton
    public UserOptionsRepository provideUserOptionsManager(@ApplicationContext Context context,
                                                           SharedPreferencesRepository prefs,
                                                           AccountRepository accountRepository,
                                                           RemoteUserDataSource remoteUserDataSource) {
        return new SharedPrefsUserOptionsRepository(context, prefs, accountRepository, remoteUserDataSource);
    }

    /**
     * Puts the remote and local bike-parking sources and prefs into one
     * SimpleBikeParkingRepository that the whole app shares. Arguments are passed in the same
     * order as the parameters.
     */
    @Provides
    @Singleton
    public BikeParkingRepository provideBikeParkingManager(@ApplicationContext Context context,
                                                           SharedPreferencesRepository prefs,
                                                           RemoteBikeParkingDataSource remoteBikeParkingDataSource,
                                                           LocalBikeParkingDataSource localBikeParkingDataSource) {
        return new SimpleBikeParkingRepository(context, prefs, remoteBikeParkingDataSource, localBikeParkingDataSource);
    }

    /**
     * The constructor's argument order differs from this method's parameter order: prefs goes
     * last, after the local station source. Keep that in mind when editing either list.
     */
    @Provides
    @Singleton
    public BikeStationRepository provideBikeStationManager(@ApplicationContext Context context,
                                                           RemoteBikeStationDataSource remoteBikeStationDataSource,
                                                           LocalBikeStationDataSource localBikeStationDataSource,
                                                           LocalBikeStationProviderDataSource localBikeStationProviderDataSource,
                                                           SharedPreferencesRepository prefs) {
        return new SimpleBikeStationRepository(context, remoteBikeStationDataSource, localBikeStationDataSource, prefs);
    }

    /**
     * Supplies the app-wide ReviewRepository as a SimpleReviewRepository built from context, prefs
     * and the local review source.
     */
    @Provides
    @Singleton
    public ReviewRepository provideReviewManager(@ApplicationContext Context context,
                                                 SharedPreferencesRepository prefs,
                                                 RemoteReviewDataSource remoteReviewDataSource,
                                                 LocalReviewDataSource localReviewDataSource) {
        return new SimpleReviewRepository(context, prefs, localReviewDataSource);
    }

    /**
     * The POI repository gets one remote source and three local ones (points, categories, labels),
     * passed in the order they are declared.
     */
    @Provides
    @Singleton
    public PoiRepository providePoiManager(@ApplicationContext Context context,
                                           SharedPreferencesRepository prefs,
                                           RemotePoiDataSource remotePoiDataSource,
                                           LocalPoiDataSource localPoiDataSource,
                                           LocalPoiCategoryDataSource localPoiCategoryDataSource,
                                           LocalPoiLabelDataSource localPoiLabelDataSource) {
        return new SimplePoiRepository(context, prefs, remotePoiDataSource, localPoiDataSource, localPoiCategoryDataSource, localPoiLabelDataSource);
    }

    /**
     * The constructor takes the report-type source before the report source, the reverse of the
     * parameter list. The dispatcher passed last is the Dispatchers.IO binding from
     * provideIoDispatcher.
     */
    @Provides
    @Singleton
    public ReportRepository provideReportManager(@ApplicationContext Context context,
                                                 SharedPreferencesRepository prefs,
                                                 RemoteReportDataSource remoteReportDataSource,
                                                 LocalReportDataSource localReportDataSource,
                                                 LocalReportTypeDataSource localReportTypeDataSource,
                                                 CoroutineDispatcher dispatcher) {
        return new SimpleReportRepository(context, prefs, remoteReportDataSource, localReportTypeDataSource, localReportDataSource, dispatcher);
    }

    /**
     * Besides its own remote and local ride sources, the ride repository takes
     * RemoteSavedItineraryDataSource. The saved-itinerary and user-trip providers request that
     * same binding.
     */
    @Provides
    @Singleton
    public RideRepository provideRideManager(@ApplicationContext Context context,
                                             SharedPreferencesRepository prefs,
                                             RemoteRideDataSource remoteRideDataSource,
                                             LocalRideDataSource localRideDataSource,
                                             LocalRideThemeDataSource localRideThemeDataSource,
                                             RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
        return new SimpleRideRepository(context, prefs, remoteRideDataSource, localRideDataSource, remoteSavedItineraryDataSource);
    }

    /**
     * User places depend on AccountRepository plus remote and local place sources. The same
     * LocalUserPlaceDataSource binding is also injected into DeepLinkManager.
     */
    @Provides
    @Singleton
    public UserPlaceRepository provideUserPlaceManager(@ApplicationContext Context context,
                                                       SharedPreferencesRepository prefs,
                                                       AccountRepository accountRepository,
                                                       RemoteUserPlaceDataSource remoteUserPlaceDataSource,
                                                       LocalUserPlaceDataSource localUserPlaceDataSource) {
        return new SimpleUserPlaceRepository(context, prefs, accountRepository, remoteUserPlaceDataSource, localUserPlaceDataSource);
    }

    /**
     * Here AccountRepository goes second and prefs last, unlike most neighbouring providers, which
     * pass prefs right after context.
     */
    @Provides
    @Singleton
    public UserBikeStationRepository provideUserBikeStationManager(@ApplicationContext Context context,
                                                                   AccountRepository accountRepository,
                                                                   RemoteUserBikeStationDataSource remoteUserBikeStationDataSource,
                                                                   LocalUserBikeStationDataSource localUserBikeStationDataSource,
                                                                   SharedPreferencesRepository prefs) {
        return new SimpleUserBikeStationRepository(context, accountRepository, remoteUserBikeStationDataSource, localUserBikeStationDataSource, prefs);
    }

    /**
     * User rides pair the account with remote and local user-ride sources. Argument order matches
     * the parameters.
     */
    @Provides
    @Singleton
    public UserRideRepository provideUserRideManager(@ApplicationContext Context context,
                                                     SharedPreferencesRepository prefs,
                                                     AccountRepository accountRepository,
                                                     RemoteUserRideDataSource remoteUserRideDataSource,
                                                     LocalUserRideDataSource localUserRideDataSource) {
        return new SimpleUserRideRepository(context, prefs, accountRepository, remoteUserRideDataSource, localUserRideDataSource);
    }

    /**
     * Unlike user rides, ride sets take no AccountRepository: only context, prefs and the two
     * ride-set sources.
     */
    @Provides
    @Singleton
    public RideSetRepository provideRideSetManager(@ApplicationContext Context context,
                                                   SharedPreferencesRepository prefs,
                                                   RemoteRideSetDataSource remoteRideSetDataSource,
                                                   LocalRideSetDataSource localRideSetDataSource) {
        return new SimpleRideSetRepository(context, prefs, remoteRideSetDataSource, localRideSetDataSource);
    }

    /**
     * Saved itineraries use the account and both saved-itinerary sources. UserTripRepository
     * receives those same two source bindings.
     */
    @Provides
    @Singleton
    public SavedItineraryRepository provideSavedItineraryManager(@ApplicationContext Context context,
                                                                 SharedPreferencesRepository prefs,
                                                                 AccountRepository accountRepository,
                                                                 RemoteSavedItineraryDataSource remoteSavedItineraryDataSource,
                                                                 LocalSavedItineraryDataSource localSavedItineraryDataSource) {
        return new SimpleSavedItineraryRepository(context, prefs, accountRepository, remoteSavedItineraryDataSource, localSavedItineraryDataSource);
    }

    /**
     * Requires UserOptionsRepository, so Dagger first builds AccountRepository and then the user
     * options. LiveTrackerManager in turn takes this result, which puts this method in the middle
     * of that chain.
     */
    @Provides
    @Singleton
    public UserTraceRepository provideUserTraceManager(@ApplicationContext Context context,
                                                       SharedPreferencesRepository prefs,
                                                       UserTraceLogger logger,
                                                       AccountRepository accountRepository,
                                                       UserOptionsRepository userOptionsRepository,
                                                       LocalUserTraceDataSource localUserTraceDataSource) {
        // Constructed from context, prefs, the trace logger and the user options repository.
        return new SimpleUserTraceRepository(context, prefs, logger, userOptionsRepository);
    }

    /**
     * Besides its own trip sources, the trip repository takes both saved-itinerary sources. These
     * are the same bindings SavedItineraryRepository uses.
     */
    @Provides
    @Singleton
    public UserTripRepository provideUserTripManager(@ApplicationContext Context context,
                                                     SharedPreferencesRepository prefs,
                                                     AccountRepository accountRepository,
                                                     RemoteUserTripDataSource remoteUserTripDataSource,
                                                     LocalUserTripDataSource localUserTripDataSource,
                                                     LocalSavedItineraryDataSource localSavedItineraryDataSource,
                                                     RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
        // Argument order matches the parameter order from context through the remote
        // saved-itinerary source.
        return new SimpleUserTripRepository(context, prefs, accountRepository, remoteUserTripDataSource, localUserTripDataSource, localSavedItineraryDataSource, remoteSavedItineraryDataSource);
    }

    /**
     * Assembles the live tracker from the trace repository, its three local trace sources, the
     * location-event repository, the trace logger and Logs. Every one of these must be bound in
     * the graph for this method to compile into the component.
     */
    @Provides
    @Singleton
    public LiveTrackerManager provideActivityTrackerManager(@ApplicationContext Context context,
                                                            AppBus bus,
                                                            SharedPreferencesRepository prefs,
                                                            UserTraceLogger logger,
                                                            LocationEventRepository locationEventRepository,
                                                            LocalUserTraceDataSource localUserTraceDataSource,
                                                            UserTraceRepository userTraceRepository,
                                                            LocalUserTraceEventDataSource localUserTraceEventDataSource,
                                                            LocalUserTraceInfoDataSource localUserTraceInfoDataSource,
                                                            DebugMetricsService debugMetricsService,
                                                            Logs logs,
                                                            KalmanLocationService kalmanLocationService,
                                                            DevToolsTracesRepository devToolsTracesRepository,
                                                            AnalyticsTracker analyticsTracker) {
        // The supervisor scope and IO dispatcher come from direct calls on
        // CoroutineModule.Companion, not from the graph. They are whatever those methods return
        // when this singleton is first built. The trace repository goes before the local trace
        // source here, although the parameters list them the other way round.
        return new SimpleLiveTrackerManager(context,
                prefs,
                logger,
                locationEventRepository,
                userTraceRepository,
                localUserTraceDataSource,
                localUserTraceEventDataSource,
                localUserTraceInfoDataSource,
                logs,
                CoroutineModule.Companion.provideSupervisorScope(),
                CoroutineModule.Companion.provideCoroutineDispatcherIo());
    }

    /**
     * Needs only the application Context, so it can be built without any other binding.
     */
    @Provides
    @Singleton
    public NavigationRequestManager provideNavigationRequestManager(@ApplicationContext Context context) {
        return new NavigationRequestManager(context);
    }

    /**
     * The remote config manager is obtained from a companion getInstance call with prefs and the
     * bus, not through a constructor.
     */
    @Provides
    @Singleton
    public RemoteConfigManager provideFirebaseRemoteConfigManager(SharedPreferencesRepository prefs, AppBus bus) {
        FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.Companion.getInstance(prefs, bus);
        // init() runs before the instance is returned, so every consumer receives a manager
        // already initialised. Because the method is @Singleton, Dagger calls it and this init at
        // most once per component.
        remoteConfigManager.init();
        return remoteConfigManager;
    }

    /**
     * Rotation and accelerometer managers are built the same way: application Context, Logs and
     * KalmanLocationService.
     */
    @Provides
    @Singleton
    public RotationSensorManager provideRotationSensorManager(@ApplicationContext Context context,
                                                              Logs logs,
                                                              KalmanLocationService kalmanLocationService) {
        return new InMemoryRotationSensorManager(context, logs, kalmanLocationService);
    }

    /**
     * The Play Store update manager takes the ToastManager binding alongside the application
     * Context.
     */
    @Provides
    @Singleton
    public InAppUpdateManager provideUpdateManager(@ApplicationContext Context context,
                                                   ToastManager toastManager) {
        return new PlayStoreInAppUpdateManager(context, toastManager);
    }

    @Provides
    @Singleton
    public AccelerometerSensorManager provideAccelerometerSensorManager(@ApplicationContext Context context, Logs logs, KalmanLocationService kalmanLocationService){
        return new InMemoryAccelerometerSensorManager(context, logs, kalmanLocationService);
    }

    /**
     * DeepLinkManager needs geolocation, account, itinerary client, remote geocoding and local
     * user-place bindings. If any of these types has no binding, Dagger reports an error at
     * compile time.
     */
    @Provides
    @Singleton
    public DeepLinkManager provideDeepLinkManager(@ApplicationContext Context context,
            GeoLocationManager geoLocationManager,
            AccountRepository accountRepository,
            ItineraryClient itineraryClient,
            RemoteGeocodingDataSource remoteGeocodingDataSource,
            LocalUserPlaceDataSource localUserPlaceDataSource) {
        return new DeepLinkManager(context, geoLocationManager, accountRepository, itineraryClient, remoteGeocodingDataSource, localUserPlaceDataSource);
    }

    /**
     * Maps ShortcutManager to NativeShortcutManager using only the application Context.
     */
    @Provides
    @Singleton
    public ShortcutManager provideShortcutManager(@ApplicationContext Context context) {
        return new NativeShortcutManager(context);
    }

    /**
     * Maps DeviceBatteryService to DeviceBatteryServiceImp using only the application Context.
     */
    @Provides
    @Singleton
    public DeviceBatteryService provideDeviceBatteryService(@ApplicationContext Context context) {
        return new DeviceBatteryServiceImp(context);
    }

    /**
     * The performance uploader only needs the trace logger.
     */
    @Provides
    @Singleton
    public PerformanceUploaderService providePerformanceUploaderService(UserTraceLogger logger) {
        return new FirebasePerformanceUploaderService(logger);
    }

    /**
     * Builds the navigation feedback bus from three managers constructed inline rather than
     * injected: speech, vibration, and a list holding one notification manager. Because they are
     * created here, those manager instances exist only inside this bus.
     */
    @Provides
    @Singleton
    public NavigationFeedBackManagerBus provideNavigationFeedBackManagerBus(UserSettingsRepository userSettingsRepository,
                                                                           @ApplicationContext Context context,
                                                                           SharedPreferencesRepository prefs,
                                                                           CommonSpeecher speecher,
                                                                           NavigationInstructionsTranslator navigationInstructionsTranslator,
                                                                           CommonVibrator commonVibrator,
                                                                           UserTraceRecordingService userTraceRecordingService) {
        // Collections.singletonList gives an immutable one-element list. Adding a second extra
        // feedback manager means building a larger list at this call.
        return new NavigationFeedBackManagerBus(
                new NavigationSpeecherFeedBackManager(speecher, navigationInstructionsTranslator),
                new NavigationVibrationFeedBackManager(commonVibrator),
                Collections.singletonList(new NotificationNavigationFeedBackManager(userSettingsRepository, context, prefs, userTraceRecordingService)));
    }
}
