package fr.nornetor;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;
import com.squareup.otto.Bus;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.NativeGeoLocationManager;
import fr.nornetor.injects.bus.AppBusOtto;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.coroutines.ContinuationInterceptor;

/**
 * The host's start order, for Robolectric only (robolectric.properties names it). A phone
 * creates the manifest's content providers, FirebaseInitProvider, androidx.startup's
 * InitializationProvider and FacebookInitProvider among them, before Application.onCreate;
 * Robolectric creates none before it (robolectric issue 8461). This runs FirebaseInitProvider's one
 * step, InitializationProvider (the manifest's WorkManager and process lifecycle initializers) and
 * FacebookInitProvider first, then the app's own onCreate unchanged. A phone's bindService also
 * reaches Firebase Sessions' service, where
 * Robolectric hands back no binder unless told which service answers. A phone's runtime also has
 * a default uncaught-exception handler, which Crashlytics hands a crash on to; with none,
 * Crashlytics ends the JVM (surefire's "forked VM terminated"). Here a background thread's exception is rethrown on the main looper instead, so
 * the running test fails with it. Each start is a new process on a phone, while Robolectric keeps
 * one JVM: the process-wide bus, location manager, Room databases, WorkManager, startup
 * initializers and process lifecycle start empty again (Robolectric gives each test new files), so
 * an earlier test's subscribers, last fix, rows, work and lifecycle observers do not reach this one;
 * Compose's main dispatcher runs its frames on this start's Choreographer.
 */
public class PhoneStartApp extends App {

    /**
     * Earlier starts' WorkManagers. Their threads may still finish work after the next start; kept
     * here, their databases are not finalized under them (a late task then failed the running test
     * with "database is not open").
     */
    private static final List<WorkManagerImpl> earlierWork = new ArrayList<>();

    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            error.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> {
                throw new AssertionError("uncaught on thread " + thread.getName(), error);
            });
        });
        AppBusOtto.Companion.setBus(new Bus());
        NativeGeoLocationManager.instance = null;
        for (Class<?> database : new Class<?>[]{CachedRoomDatabase.class, NornetorRoomDatabase.class}) {
            reset(database, null, "INSTANCE", null);
        }
        earlierWork.add(WorkManagerImpl.getInstance());
        reset(WorkManagerImpl.class, null, "sDelegatedInstance", null);
        reset(WorkManagerImpl.class, null, "sDefaultInstance", null);
        reset(AppInitializer.class, null, "sInstance", null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        reset(ProcessLifecycleOwner.class, process, "registry", new LifecycleRegistry(process));
        reset(ProcessLifecycleOwner.class, process, "startedCounter", 0);
        reset(ProcessLifecycleOwner.class, process, "resumedCounter", 0);
        reset(ProcessLifecycleOwner.class, process, "pauseSent", true);
        reset(ProcessLifecycleOwner.class, process, "stopSent", true);
        // Compose's main dispatcher and its frame clock keep the Choreographer they first saw, which
        // Robolectric replaces for each test (robolectric issue 9043), and wait for posts that
        // Robolectric dropped with the last test's queue: they start again on this start's.
        AndroidUiDispatcher compose = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        reset(AndroidUiDispatcher.class, compose, "choreographer", Choreographer.getInstance());
        reset(AndroidUiFrameClock.class, compose.getFrameClock(), "choreographer", Choreographer.getInstance());
        reset(AndroidUiDispatcher.class, compose, "toRunTrampolined", new ArrayDeque<Runnable>());
        reset(AndroidUiDispatcher.class, compose, "toRunOnFrame", new ArrayList<>());
        reset(AndroidUiDispatcher.class, compose, "scheduledTrampolineDispatch", false);
        reset(AndroidUiDispatcher.class, compose, "scheduledFrameDispatch", false);
        ComponentName sessions = new ComponentName(this, SessionLifecycleService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(sessions,
                Robolectric.setupService(SessionLifecycleService.class).onBind(new Intent().setComponent(sessions)));
        // A phone that is online has a validated default network with internet; Robolectric's has
        // neither capability, and WorkManager runs work that needs the network only on such a network.
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        ShadowNetworkCapabilities online = Shadows.shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        online.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        online.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        FirebaseApp.initializeApp(this);
        // A phone names the app's process after its package (the manifest names no other); WorkManager
        // runs work only in that process.
        getApplicationInfo().processName = getPackageName();
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        Robolectric.buildContentProvider(FacebookInitProvider.class).create();
        super.onCreate();
    }

    /** Sets a field to the value a new process starts with. */
    private static void reset(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
