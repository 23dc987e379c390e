/*
 * Declares how application-wide objects are built: the event bus, logger, native config,
 * preferences repository, trace logger, location manager, speech and vibration helpers, toast
 * manager, executor and splash screen loader. Most providers simply construct or fetch one object
 * from the application Context and other graph members, and Dagger resolves their parameters from
 * sibling providers. For example, Logs feeds the bus and the speecher, and
 * SharedPreferencesRepository feeds the trace logger, location manager, speecher and splash
 * loader. The location provider carries the branching logic: it picks a fused or native location
 * manager from a preference and Play Services availability, then wires the chosen instance into
 * the permission service.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.BaseGeoLocationManager;
import fr.nornetor.core.geolocation.FusedGeoLocationManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.NativeGeoLocationManager;
import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.navigation.AndroidNavigationInstructionsTranslator;
import fr.nornetor.core.permissions.AndroidNativePermissionService;
import fr.nornetor.core.speeches.AndroidCommonSpeecher;
import fr.nornetor.core.speeches.AndroidNativeSpeecher;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertraces.logs.SharedPreferenceUserTraceLogger;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.NativeSharedPreferencesRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.NativeToastManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.vibrator.AndroidCommonVibrator;
import fr.nornetor.injects.ActivityContextProvider;
import fr.nornetor.injects.InMemoryLocalActivityContextProvider;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.bus.AppBusOtto;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.utils.MainSplashScreenLoader;
import fr.nornetor.views.utils.SplashScreenLoader;
import fr.telronex.nornetor.data.user.repositories.UserRepository;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;
import fr.telronex.nornetor.speecher.CommonSpeecher;
import fr.telronex.nornetor.speecher.NavigationInstructionsTranslator;
import fr.telronex.nornetor.vibrations.CommonVibrator;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class MainModule {

    /**
     * Returns a fresh InMemoryLocalActivityContextProvider; as a singleton, it is the same object
     * later handed to NativeToastManager in provideToastManager.
     */
    @Provides
    @Singleton
    public ActivityContextProvider provideMainActivity(@ApplicationContext Context context) {
        return new InMemoryLocalActivityContextProvider();
    }

    /**
     * Takes the bus from AppBusOtto's companion getInstance with the singleton Logs, so the bus
     * uses the same logger as the rest of the graph.
     */
    @Provides
    @Singleton
    public AppBus provideBus(Logs logger) {
        return AppBusOtto.Companion.getInstance(logger);
    }

    /**
     * Single Logs instance used by the bus, the location manager and the speecher.
     */
    @Provides
    @Singleton
    public Logs provideLogger() {
        return new Logs();
    }

    /**
     * Obtained through NativeConfig.getInstance with the application Context rather than
     * constructed here.
     */
    @Provides
    @Singleton
    public NativeConfig provideNativeConfig(@ApplicationContext Context context) {
        return NativeConfig.getInstance(context);
    }

    /**
     * Delegates to the static builder, so the graph and any static caller build the repository the
     * same way; only this path is held as a singleton.
     */
    @Provides
    @Singleton
    public SharedPreferencesRepository provideSharedPreferenceRepository(@ApplicationContext Context context) {
        return staticProvideSharedPreferenceRepository(context);
    }

    /**
     * Builds a new NativeSharedPreferencesRepository on each call, so calling it directly outside
     * the graph yields a separate object from the injected one.
     */
    public static SharedPreferencesRepository staticProvideSharedPreferenceRepository(Context context) {
        NativeSharedPreferencesRepository prefs = new NativeSharedPreferencesRepository(context);

        // A stored true under the key is_developer puts the repository into developer mode through
        // setAsDeveloper before it is returned; otherwise it is returned as built.
        if (prefs.getBoolean("is_developer")) {
            prefs.setAsDeveloper();
        }

        return prefs;
    }

    /**
     * Trace logger backed by shared preferences; it receives the same singleton repository as
     * every other consumer.
     */
    @Provides
    @Singleton
    public UserTraceLogger provideUserTraceLogger(@ApplicationContext Context context,
                                                  SharedPreferencesRepository prefs) {

        return new SharedPreferenceUserTraceLogger(context, prefs);
    }

    /**
     * Gets the Location Manager dependency.
     *
     * @return an instance of the Location Manager
     */
    @Provides
    @Singleton
    public GeoLocationManager provideLocationManager(@ApplicationContext Context context,
                                                     SharedPreferencesRepository prefs,
                                                     AppBus bus,
                                                     UserTraceLogger userTraceLogger,
                                                     RotationSensorManager rotationSensorManager,
                                                     AccelerometerSensorManager accelerometerSensorManager,
                                                     DebugMetricsService metricsService,
                                                     Logs logger,
                                                     KalmanLocationService kalmanLocationService,
                                                     DevToolsTracesRepository devToolsTracesRepository,
                                                     AndroidNativePermissionService androidNativePermissionService) {

        // Stays null unless the fused branch assigns it; null is what triggers the native fallback
        // below.
        BaseGeoLocationManager locationManager = null;

        // The fused provider is used only when the native GPS preference is off and Play Services are available
        if (!prefs.getBoolean(context.getString(R.string.prefs_navigation_use_native_gps_value))) {
            // Only a ConnectionResult.SUCCESS status selects the fused manager; any other code
            // leaves locationManager null.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                locationManager = FusedGeoLocationManager.getInstance(context,
                        prefs,
                        bus,
                        userTraceLogger,
                        rotationSensorManager,
                        accelerometerSensorManager,
                        metricsService,
                        logger,
                        kalmanLocationService,
                        devToolsTracesRepository);
            }
        }

        // Fallback path. Example: a native GPS preference of true skips the fused branch, so this
        // native manager is used; a preference of false with Play Services SUCCESS gives the fused
        // manager and skips this block. Both managers come from their own getInstance with the
        // same ten arguments.
        if (locationManager == null) {
            locationManager = NativeGeoLocationManager.getInstance(context,
                    prefs,
                    bus,
                    userTraceLogger,
                    rotationSensorManager,
                    accelerometerSensorManager,
                    metricsService,
                    logger,
                    kalmanLocationService,
                    devToolsTracesRepository);
        }

        // The permission service receives the chosen manager by direct field assignment before
        // returning, so it refers to the same instance the graph hands out; as a singleton
        // provider, this runs once per component.
        androidNativePermissionService.geoLocationManager = locationManager;

        return locationManager;
    }

    /**
     * Gets the TTS Manager dependency.
     *
     * @return an instance of the TTS Manager
     */
    @Provides
    @Singleton
    public Speecher provideSpeecher(@ApplicationContext Context context,
                                    SharedPreferencesRepository prefs,
                                    Logs logger) {
        // The native TTS speecher; CommonSpeecher below wraps this same singleton.
        return new AndroidNativeSpeecher(context, prefs, logger);
    }

    /**
     * Adapts the singleton Speecher together with the UserRepository into the CommonSpeecher type.
     */
    @Provides
    @Singleton
    public CommonSpeecher provideCommonSpeecher(Speecher speecher, UserRepository userRepository) {
        return new AndroidCommonSpeecher(speecher, userRepository);
    }

    /**
     * Vibrator built from the application Context and the UserRepository.
     */
    @Provides
    @Singleton
    public CommonVibrator provideCommonVibrator(@ApplicationContext Context context, UserRepository userRepository) {
        return new AndroidCommonVibrator(context, userRepository);
    }

    /**
     * Translator built only from the application Context.
     */
    @Provides
    @Singleton
    public NavigationInstructionsTranslator provideNavigationInstructionsTranslator(@ApplicationContext Context context) {
        return new AndroidNavigationInstructionsTranslator(context);
    }

    /**
     * Gets the Toast Manager dependency.
     *
     * @return an instance of the Toast Manager
     */
    @Provides
    @Singleton
    public ToastManager provideToastManager(ActivityContextProvider activityContextProvider) {
        // Shows toasts through the singleton ActivityContextProvider from provideMainActivity.
        return new NativeToastManager(activityContextProvider);
    }

    /**
     * Gets the {@link Executor} dependency.
     *
     * @return an instance of the Executor
     */
    @Provides
    public Executor provideExecutor() {
        // This provider has no @Singleton, so every injection of Executor creates its own
        // single-thread executor.
        return Executors.newSingleThreadExecutor();
    }


    /**
     * Splash screen loader assembled from nine graph dependencies, passed to
     * MainSplashScreenLoader in the same order as the parameters.
     */
    @Provides
    @Singleton
    public SplashScreenLoader provideSplashScreenLoader(@ApplicationContext Context context,
                                                        SharedPreferencesRepository prefs,
                                                        ShortcutManager shortcutManager,
                                                        RemoteAbTestingDataSource remoteAbTestingDataSource,
                                                        LocalAbTestingDataSource localAbTestingDataSource,
                                                        AccountRepository accountRepository,
                                                        DeepLinkManager deepLinkManager,
                                                        LiveTrackerManager liveTrackerManager,
                                                        UserInterruptionService userInterruptionService) {

        return new MainSplashScreenLoader(context,
                prefs,
                shortcutManager,
                remoteAbTestingDataSource,
                localAbTestingDataSource,
                accountRepository,
                deepLinkManager,
                liveTrackerManager,
                userInterruptionService);
    }
}
