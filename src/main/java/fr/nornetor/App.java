/*
 * Sets up the application process at launch. Hilt fills the injected fields during super.onCreate,
 * after which developer builds turn on extra logging and init runs the startup steps in order.
 * Those steps are crash-report context, the database and time libraries, location, maps,
 * preferences, notification channels, a doze-mode receiver, the theme, lifecycle observers and
 * finally push configuration. The injected user trace logger is shared by the doze receiver, the
 * process lifecycle observer and onTrimMemory, which write tagged lines to it.
 */
package fr.nornetor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.PowerManager;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.Mapbox;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.hilt.android.HiltAndroidApp;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.common.repositories.dbflow.GeneratedDatabaseHolder;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.notifications.NornetorBatchActivityLifecycleHelper;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Devices;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.ActivityContextProvider;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.common.AppThemeUtils;
import fr.telronex.nornetor.FusedAppLifecycleListener;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Hilt_App is the generated base class that performs field injection for this application.
 */
@HiltAndroidApp
public class App extends Hilt_App {

    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected GeoLocationManager locationManager;
    @Inject
    protected AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService;
    @Inject
    protected UserTraceLogger userTraceLogger;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected NativeConfig nativeConfig;
    @Inject
    protected RemoteConfigManager remoteConfigManager;
    @Inject
    protected FusedAppLifecycleListener fusedAppLifecycleListener;
    @Inject
    protected ActivityContextProvider activityContextProvider;

    @Override
    public void onCreate() {
        // This must run before prefs is read on the next line, because the generated base injects
        // every @Inject field here and they are null until then.
        super.onCreate();
        if (prefs.isDeveloper()) {
            Logs.enableLog(true);
            Logs.enablePrintOnReleaseBuild();
        }
        init();
    }

    public void init() {
        // The handler receives prefs before the log and keyValue calls below use it.
        ExceptionsHandler.setSharedPreferencesRepository(prefs);
        ExceptionsHandler.log("App.onCreate()");

        TrafficStats.setThreadStatsTag(0x2a);
        // Violations on this thread are only written to the log, so they never crash the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        JodaTimeAndroid.init(this);
        // Registers the generated database holder so DBFlow knows the app's databases.
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(GeneratedDatabaseHolder.class).build());

        // Stored as the string "true" only when Play Services reports SUCCESS, and "false" for any
        // other status.
        ExceptionsHandler.keyValue("google_play_services",
                String.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApplication.getAppContext()) == ConnectionResult.SUCCESS));
        // Produces a value such as "brand manufacturer : model", built from three separate device
        // fields.
        ExceptionsHandler.keyValue("device", Devices.getBrand() + " " + Devices.getManufacturer() + " : " + Devices.getModel());
        ExceptionsHandler.keyValue("account_connected", String.valueOf(accountRepository.isUserConnected()));
        // For non-developers the key is simply never set, rather than set to false.
        if (prefs.isDeveloper()) {
            ExceptionsHandler.keyValue("developer", String.valueOf(true));
        }

        // Crash reports carry a user id only when an account is connected at launch.
        if (accountRepository.isUserConnected()) {
            FirebaseCrashlytics.getInstance().setUserId(accountRepository.getUser().id);
        }

        locationManager.getCurrentLocation();

        Mapbox.getInstance(this);
        // The preferences are initialized first, then coupon_weather_alerts is set to true on
        // every start, whatever value was stored before.
        prefs.init();
        prefs.editBoolean("coupon_weather_alerts", true);

        androidNativeActivityRecognitionService.updateQuickSettingsTile();

        // Create notifications
        Notifications.removeAllNotificationChannels(getApplicationContext());
        // All channels were removed just above, so each of these five is created again on every
        // launch.
        Notifications.createNavigationNotificationChannelIfNeeded(getApplicationContext());
        Notifications.createBackgroundWorkNotificationChannelIfNeeded(getApplicationContext());
        Notifications.createLiveStatsNotificationChannelIfNeeded(getApplicationContext());
        Notifications.createPastActivitiesNotificationChannelIfNeeded(getApplicationContext());
        Notifications.createWeatherNotificationChannelIfNeeded(getApplicationContext());

        // Register doseModeBroadCastReceiver
        IntentFilter intentFilter = new IntentFilter();
        // Listens for device idle (doze) changes and is unregistered in onTerminate.
        intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        registerReceiver(dozeModeBroadCastReceiver, intentFilter);

        // The leading newline keeps each trace entry on its own line.
        userTraceLogger.addActivityTransitionInfo("\n[App] started");

        AppThemeUtils.applyAppThemeAtStartup(this, prefs);

        // Observes foreground and background changes for the whole process rather than for a
        // single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(userTraceLogger, fusedAppLifecycleListener));

        // Gives activityContextProvider callbacks for every activity lifecycle event.
        registerActivityLifecycleCallbacks(activityContextProvider);

        initPushNotifications();
    }

    public void initPushNotifications() {
        // Firebase release builds configure Batch with the dev token; all other builds use the
        // prod token.
        if (AppUtils.isFirebaseRelease(BaseApplication.getAppContext())) {
            Batch.setConfig(new Config(nativeConfig.getBatchDevToken()));
        } else {
            Batch.setConfig(new Config(nativeConfig.getBatchProdToken()));
        }

        // Read after setConfig so that Batch is configured before it is queried.
        String token = Batch.User.getInstallationID();
        new StringBuilder().append("batch token : ").append(token);

        // A second set of activity callbacks, so both this helper and activityContextProvider
        // receive every event.
        registerActivityLifecycleCallbacks(new NornetorBatchActivityLifecycleHelper(accountRepository));

        // Set a custom icon when notification comes
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notif_logo_nornetor);
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on real devices the
     * receiver may never be unregistered here.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (dozeModeBroadCastReceiver != null) {
            unregisterReceiver(dozeModeBroadCastReceiver);
        }
    }

    /**
     * Created when the object is constructed, before onCreate, but it reads userTraceLogger only
     * on receive, by which time injection has run.
     */
    public BroadcastReceiver dozeModeBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs, for example, "[App] ENTER DOZE mode" when the device is idle at the moment of
            // the broadcast, and EXIT otherwise.
            userTraceLogger.addActivityTransitionInfo("\n[App] " + (AppUtils.isInDozeMode(context) ? "ENTER" : "EXIT") + " DOZE mode");
        }
    };

    /**
     * Each handled level appends one tagged line to the trace log; UI_HIDDEN and any level not
     * listed log nothing.
     */
    @Override
    public void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE: {
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryRunningModerate()");
                break;
            }
            case TRIM_MEMORY_RUNNING_LOW: {
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryRunningLow()");
                break;
            }
            case TRIM_MEMORY_RUNNING_CRITICAL: {
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryRunningCritical()");
                break;
            }
            case TRIM_MEMORY_UI_HIDDEN: {
                break;
            }
            case TRIM_MEMORY_BACKGROUND: {
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryBackground()");
                break;
            }
            case TRIM_MEMORY_MODERATE: {
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryModerate()");
                break;
            }
            case TRIM_MEMORY_COMPLETE: {
                // Only the COMPLETE level is also sent to the exceptions handler, in addition to
                // the trace line.
                userTraceLogger.addActivityTransitionInfo("\n[App] trimMemoryLow()");
                ExceptionsHandler.log("LOW MEMORY !");
                break;
            }
        }
    }

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
