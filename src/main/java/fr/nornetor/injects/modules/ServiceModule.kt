/*
 * Wires the app's long-lived services into Hilt's singleton component. Each @Provides method
 * builds one object from injected dependencies, and @Singleton makes Hilt cache it, so every
 * consumer shares that instance. Services that run coroutines get their scope from a direct call
 * to provideSupervisorScope rather than by injection, so each gets its own SupervisorJob. Two
 * providers build a platform wrapper, then the common service around it, and then hand the service
 * back to the wrapper through a setter to close the two-way link. Hilt orders construction from
 * the parameter lists: location, geofence, permission and feedback singletons come before
 * UserTraceRecordingService, which precedes activity recognition, navigation and the lifecycle
 * listener.
 */
package fr.nornetor.injects.modules

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.location.ActivityRecognition
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import fr.nornetor.NativeConfig
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService
import fr.nornetor.core.activitytracker.managers.LiveTrackerServiceUserTraceRecordingFeedBackManager
import fr.nornetor.core.activitytracker.managers.WearableUserTraceRecordingFeedBackManager
import fr.nornetor.core.analytics.AnalyticsAmplitudeTracker
import fr.nornetor.core.analytics.AnalyticsBatchTracker
import fr.nornetor.core.analytics.AnalyticsFirebaseTracker
import fr.nornetor.core.analytics.AnalyticsLogcatTracker
import fr.nornetor.core.analytics.updateFromUserAndAbTest
import fr.nornetor.core.device.UserDeviceInfoService
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.geolocation.InMemoryNativeAccelerometerSensorService
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.permissions.AndroidNativePermissionService
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.userInterruption.NativeUserInterruptionService
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.wear.WearableCommunicationService
import fr.nornetor.injects.ActivityContextProvider
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.injects.modules.CoroutineModule.Companion.provideSupervisorScope
import fr.nornetor.views.common.events.OnMetricsUpdatedEvent
import fr.telronex.nornetor.FusedAppLifecycleListener
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.battery.DeviceBatteryService
import fr.telronex.nornetor.battery.PerformanceUploaderService
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionAppLifecycleListener
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.common.PlateformDependantTimerService
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService
import fr.telronex.nornetor.data.eventLogs.LogsRelatedAppLifecycleListener
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManagerBus
import fr.telronex.nornetor.data.navigation.services.NavigationService
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingAppLifecycleListener
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.BaseUserTraceRecordingFeedBackManager
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.debugMetrics.DebugMetricsService
import fr.telronex.nornetor.kalman.KalmanLocationService
import fr.telronex.nornetor.location.AccelerometerSensorService
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.speecher.CommonSpeecher
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class ServiceModule {

    /**
     * Debug metrics singleton whose counter callback may notify the UI through the app bus.
     */
    @Provides
    @Singleton
    fun provideDebugMetricsService(
        bus: AppBus,
        prefs: SharedPreferencesRepository,
    ): DebugMetricsService {
        // isDeveloper is read inside the lambda, so every counter update checks the flag's current
        // value and posts OnMetricsUpdatedEvent only while it is true.
        return DebugMetricsService(
            onCounterUpdated = {
                if (prefs.isDeveloper) {
                    bus.post(OnMetricsUpdatedEvent())
                }
            },
        )
    }

    /**
     * Builds one analytics facade over several trackers and returns it as the shared
     * AnalyticsTracker that the wearable, feedback, recording and activity recognition services
     * all receive.
     */
    @Provides
    @Singleton
    fun provideAnalyticsService(
        @ApplicationContext context: Context,
        logs: Logs?,
        prefs: SharedPreferencesRepository,
        nativeConfig: NativeConfig,
        accountRepository: AccountRepository,
        remoteConfigManager: RemoteConfigManager,
        installReferrerClient: InstallReferrerClient,
    ): AnalyticsTracker {
        // Trackers are added in a fixed order: Amplitude, Firebase, Batch, then Logcat when
        // developer mode is on.
        val trackers = mutableListOf<AnalyticsTracker>()
        trackers.add(AnalyticsAmplitudeTracker(context, nativeConfig))
        trackers.add(AnalyticsFirebaseTracker(context))
        trackers.add(AnalyticsBatchTracker(context))
        // Unlike the metrics callback, this flag is read once when the singleton is built, so
        // toggling developer mode later does not change this instance's tracker list.
        if (prefs.isDeveloper) {
            trackers.add(AnalyticsLogcatTracker(context, logs))
        }
        // updateFromUserAndAbTest is called on the fused tracker before it is returned, with the
        // account, remote config, prefs and referrer client passed to it.
        val analyticsProvider = FusedAnalyticsTracker(trackers)
        analyticsProvider.updateFromUserAndAbTest(
            context = context,
            accountRepository = accountRepository,
            remoteConfigManager = remoteConfigManager,
            prefs = prefs,
            installReferrerClient = installReferrerClient,
        )
        return analyticsProvider
    }

    /**
     * One referrer client built from the application context and shared through the graph,
     * including with provideAnalyticsService.
     */
    @Provides
    @Singleton
    fun provideInstallReferrerClient(@ApplicationContext context: Context): InstallReferrerClient =
        InstallReferrerClient.newBuilder(context).build()

    @Provides
    @Singleton
    fun provideKalmanLocationService(): KalmanLocationService {
        return KalmanLocationService()
    }

    /**
     * Performance tracker for recorded traces, combining battery, upload and device info
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideUserTraceTrackerService(
        deviceBatteryService: DeviceBatteryService,
        performanceUploaderService: PerformanceUploaderService,
        nativeUserDeviceInfoService: NativeUserDeviceInfoService,
    ): UserTracePerformanceTrackerService {
        // A fresh supervisor scope is created here, so this service's coroutines do not share a
        // job with any other service.
        return UserTracePerformanceTrackerService(
            provideSupervisorScope(),
            deviceBatteryService,
            performanceUploaderService,
            nativeUserDeviceInfoService,
        )
    }

    /**
     * Composes app-lifecycle handling from three child listeners that share the singleton event
     * log repository.
     */
    @Provides
    @Singleton
    fun provideFusedAppLifecycleListener(
        eventLogRepository: EventLogRepository,
        userTraceRecordingService: UserTraceRecordingService,
        userTracePerformanceTrackerService: UserTracePerformanceTrackerService,
        activityRecognitionService: ActivityRecognitionService,
        geofenceService: GeofenceService,
        locationService: LocationService,
        lastKnownLocationRepository: LastKnownLocationRepository,
    ): FusedAppLifecycleListener {
        // The child listeners are constructed inline rather than injected, so they exist only
        // inside this fused listener; each, and the fused listener itself, gets its own supervisor
        // scope.
        return FusedAppLifecycleListener(
            scope = provideSupervisorScope(),
            eventLogRepository = eventLogRepository,
            activityRecognitionListener = ActivityRecognitionAppLifecycleListener(
                scope = provideSupervisorScope(),
                eventLogRepository = eventLogRepository,
                userTraceRecordingService = userTraceRecordingService,
                activityRecognitionService = activityRecognitionService,
                geofenceService = geofenceService,
                locationService = locationService,
                lastKnownLocationRepository = lastKnownLocationRepository,
            ),
            logsRelatedAppLifecycleListener = LogsRelatedAppLifecycleListener(
                scope = provideSupervisorScope(),
                eventLogRepository = eventLogRepository,
            ),
            userTraceRecordingAppLifecycleListener = UserTraceRecordingAppLifecycleListener(
                scope = provideSupervisorScope(),
                userTraceRecordingService = userTraceRecordingService,
                userTracePerformanceTrackerService = userTracePerformanceTrackerService,
            ),
        )
    }

    /**
     * Requires the AnalyticsTracker singleton, so Hilt builds the analytics facade before this
     * service.
     */
    @Provides
    @Singleton
    fun provideWearableCommunicationService(
        @ApplicationContext context: Context,
        analyticsTracker: AnalyticsTracker,
        accountRepository: AccountRepository,
    ): WearableCommunicationService {
        return WearableCommunicationService(
            context = context,
            coroutineScope = provideSupervisorScope(),
            analyticsTracker = analyticsTracker,
            accountRepository = accountRepository,
        )
    }

    /**
     * LocationService and GeoLocationManager refer to each other, and only one side can be passed
     * in a constructor.
     */
    @Provides
    @Singleton
    fun provideLocationService(
        eventLogRepository: EventLogRepository,
        geoLocationManager: GeoLocationManager,
    ): LocationService {
        // The manager goes in as the native location source, and a new
        // PlateformDependantTimerService is created for this service alone.
        val locationService = LocationService(
            scope = provideSupervisorScope(),
            nativeLocationService = geoLocationManager,
            eventLogRepository = eventLogRepository,
            timer = PlateformDependantTimerService(),
        )
        // Closes the cycle by giving the manager the service; this has to follow construction,
        // since the service does not exist earlier.
        geoLocationManager.setLocationService(locationService)
        return locationService
    }

    /**
     * Collects trace-recording feedback targets in one base manager that UserTraceRecordingService
     * receives as its feedback manager.
     */
    @Provides
    @Singleton
    fun provideBaseUserTraceRecordingFeedBackManager(
        @ApplicationContext context: Context,
        wearableCommunicationService: WearableCommunicationService,
        bus: AppBus,
        geoLocationManager: GeoLocationManager,
        analyticsTracker: AnalyticsTracker,
    ): BaseUserTraceRecordingFeedBackManager {
        val baseManager = BaseUserTraceRecordingFeedBackManager()
        // The wearable manager is added only through ifEnabled, so whether it is present depends
        // on that call running the block; when it is, it comes before the live tracker manager.
        wearableCommunicationService.ifEnabled {
            val wearableManager = WearableUserTraceRecordingFeedBackManager(wearableCommunicationService)
            baseManager.add(wearableManager)
        }
        val liveTrackerServiceUserTraceRecordingFeedBackManager = LiveTrackerServiceUserTraceRecordingFeedBackManager(
            context = context,
            bus = bus,
            geoLocationManager = geoLocationManager,
            analyticsTracker = analyticsTracker,
        )
        // The live tracker manager is added whether or not the wearable one was.
        baseManager.add(liveTrackerServiceUserTraceRecordingFeedBackManager)
        return baseManager
    }

    /**
     * Returns the concrete UserDeviceInfoService under the NativeUserDeviceInfoService type that
     * the recording and performance tracker services request.
     */
    @Provides
    @Singleton
    fun provideUserDeviceInfoService(@ApplicationContext context: Context): NativeUserDeviceInfoService {
        return UserDeviceInfoService(context)
    }

    /**
     * Same two-way wiring as location: the in-memory native sensor wrapper is built first, and the
     * common service wraps it with its own supervisor scope.
     */
    @Provides
    @Singleton
    fun provideAccelerometerSensorService(@ApplicationContext context: Context): AccelerometerSensorService {
        val nativeAccelerometerSensorService = InMemoryNativeAccelerometerSensorService(
            context = context,
        )
        val accelerometerSensorService = AccelerometerSensorService(
            supervisorScope = provideSupervisorScope(),
            nativeAccelerometerSensorService = nativeAccelerometerSensorService,
        )
        // The back-link must come after the common service exists; without it the native wrapper
        // holds no reference to the service.
        nativeAccelerometerSensorService.setCommonAccelerometerSensorService(accelerometerSensorService)
        return accelerometerSensorService
    }

    @Provides
    @Singleton
    fun provideAndroidNativePermissionService(@ApplicationContext context: Context): AndroidNativePermissionService {
        return AndroidNativePermissionService(context)
    }

    /**
     * One PermissionService wraps the Android implementation with its own scope and is shared by
     * the geofence, recording and activity recognition services.
     */
    @Provides
    @Singleton
    fun providePermissionService(nativePermissionService: AndroidNativePermissionService): PermissionService {
        return PermissionService(
            scope = provideSupervisorScope(),
            nativePermissionService = nativePermissionService,
        )
    }

    /**
     * Central recording service; because it needs location, accelerometer, geofence, permission
     * and feedback singletons, Hilt builds all of these first, and activity recognition,
     * navigation and the lifecycle listener wait for it in turn.
     */
    @Provides
    @Singleton
    fun provideUserTraceRecordingService(
        eventLogRepository: EventLogRepository,
        userTraceRepository: UserTraceRepository,
        currentSessionDataRepository: CurrentSessionDataRepository,
        baseUserTraceRecordingFeedBackManager: BaseUserTraceRecordingFeedBackManager,
        userDeviceInfoService: NativeUserDeviceInfoService,
        locationService: LocationService,
        accelerometerSensorService: AccelerometerSensorService,
        userSettingsRepository: UserSettingsRepository,
        developerToolsRepository: DeveloperToolsRepository,
        analyticsTracker: AnalyticsTracker,
        userTracePerformanceTrackerService: UserTracePerformanceTrackerService,
        permissionService: PermissionService,
        commonExceptionHandler: CommonExceptionHandler,
        geofenceService: GeofenceService,
    ): UserTraceRecordingService {
        // The unnamed null fills whichever constructor parameter sits right after locationService,
        // so reordering that constructor's parameters changes which one receives null.
        return UserTraceRecordingService(
            scope = provideSupervisorScope(),
            exceptionHandler = commonExceptionHandler,
            eventLogRepository = eventLogRepository,
            userTraceRepository = userTraceRepository,
            currentSessionDataRepository = currentSessionDataRepository,
            userTraceRecordingFeedbackManager = baseUserTraceRecordingFeedBackManager,
            nativeUserDeviceInfoService = userDeviceInfoService,
            locationService = locationService,
            null,
            accelerometerSensorService = accelerometerSensorService,
            userSettingsRepository = userSettingsRepository,
            developerToolsRepository = developerToolsRepository,
            analyticsTracker = analyticsTracker,
            userTracePerformanceTrackerService = userTracePerformanceTrackerService,
            permissionService = permissionService,
            geofenceService = geofenceService,
        )
    }

    /**
     * The NativeUserInterruptionService is created inline from the application context, so it is
     * not exposed to the graph on its own.
     */
    @Provides
    @Singleton
    fun provideUserInterruptionService(@ApplicationContext context: Context): UserInterruptionService {
        return UserInterruptionService(nativeUserInterruptionService = NativeUserInterruptionService(context))
    }

    /**
     * Platform geofencing wrapper that GeofenceService receives as its nativeService.
     */
    @Provides
    @Singleton
    fun provideAndroidNativeGeoFenceService(
        @ApplicationContext context: Context,
        eventLogRepository: EventLogRepository,

    ): AndroidNativeGeoFenceService {
        return AndroidNativeGeoFenceService(
            context = context,
            eventLogRepository = eventLogRepository,
        )
    }

    @Provides
    @Singleton
    fun provideAndroidNativeActivityRecognitionService(
        @ApplicationContext context: Context,
        userOptionsRepository: UserOptionsRepository,
        prefs: SharedPreferencesRepository,
        eventLogRepository: EventLogRepository,
        activityContextProvider: ActivityContextProvider,
        analyticsTracker: AnalyticsTracker,
    ): AndroidNativeActivityRecognitionService {
        // Gets the Play services activity recognition client from the application context; the
        // wrapper receives it with an activity context provider.
        val activityRecognitionClient = ActivityRecognition.getClient(context)
        return AndroidNativeActivityRecognitionService(
            context = context,
            userOptionsRepository = userOptionsRepository,
            activityRecognitionClient = activityRecognitionClient,
            prefs = prefs,
            eventLogRepository = eventLogRepository,
            activityContextProvider = activityContextProvider,
            analyticsTracker = analyticsTracker,
        )
    }

    /**
     * The CommonExceptionHandler passed here is the same singleton that UserTraceRecordingService
     * receives, and the timer is a new instance for this service alone.
     */
    @Provides
    @Singleton
    fun provideGeofenceService(
        eventLogRepository: EventLogRepository,
        geofenceRepository: GeofenceRepository,
        androidNativeGeoFenceService: AndroidNativeGeoFenceService,
        lastKnownLocationRepository: LastKnownLocationRepository,
        permissionService: PermissionService,
        nativeUserPlaceRepository: NativeUserPlaceRepository,
        commonExceptionHandler: CommonExceptionHandler,
    ): GeofenceService {
        return GeofenceService(
            scope = provideSupervisorScope(),
            eventLogRepository = eventLogRepository,
            geofenceRepository = geofenceRepository,
            nativeService = androidNativeGeoFenceService,
            lastKnownLocationRepository = lastKnownLocationRepository,
            nativeUserPlaceRepository = nativeUserPlaceRepository,
            permissionService = permissionService,
            exceptionHandler = commonExceptionHandler,
            timerService = PlateformDependantTimerService(),
        )
    }

    @Provides
    @Singleton
    fun provideActivityRecognitionService(
        androidNativeActivityRecognitionService: AndroidNativeActivityRecognitionService,
        eventLogRepository: EventLogRepository,
        locationService: LocationService,
        userTraceRecordingService: UserTraceRecordingService,
        geofenceService: GeofenceService,
        lastKnownLocationRepository: LastKnownLocationRepository,
        permissionService: PermissionService,
    ): ActivityRecognitionService {
        // timerService and startMonitoringTimerService are two separate
        // PlateformDependantTimerService objects, not one shared timer.
        return ActivityRecognitionService(
            scope = provideSupervisorScope(),
            nativeActivityRecognitionService = androidNativeActivityRecognitionService,
            eventLogRepository = eventLogRepository,
            locationService = locationService,
            userTraceRecordingService = userTraceRecordingService,
            geofenceService = geofenceService,
            lastKnownLocationRepository = lastKnownLocationRepository,
            timerService = PlateformDependantTimerService(),
            permissionService = permissionService,
            startMonitoringTimerService = PlateformDependantTimerService(),
        )
    }

    /**
     * Navigation builds on the recording and location singletons and adds speech output through
     * CommonSpeecher.
     */
    @Provides
    @Singleton
    fun provideNavigationService(
        navigationManager: NavigationManager,
        userTraceRecordingService: UserTraceRecordingService,
        locationService: LocationService,
        navigationFeedBackManagerBus: NavigationFeedBackManagerBus,
        logRepository: EventLogRepository,
        speecher: CommonSpeecher,
        userSettingsRepository: UserSettingsRepository,
    ): NavigationService {
        // The shared EventLogRepository is passed here under the parameter name logRepository.
        return NavigationService(
            scope = provideSupervisorScope(),
            navigationManager = navigationManager,
            userTraceRecordingService = userTraceRecordingService,
            locationService = locationService,
            navigationFeedBackManagerBus = navigationFeedBackManagerBus,
            logRepository = logRepository,
            speecher = speecher,
            userSettingsRepository = userSettingsRepository,
        )
    }
}
