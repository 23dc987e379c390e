package fr.nornetor;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;
import com.squareup.otto.Bus;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.NativeGeoLocationManager;
import fr.nornetor.injects.bus.AppBusOtto;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * The host's start order, for Robolectric only (robolectric.properties names it). A phone
 * creates the manifest's content providers, FirebaseInitProvider among them, before
 * Application.onCreate; Robolectric creates them after it (robolectric issue 8461). This runs the
 * provider's one step first, then the app's own onCreate unchanged. A phone's bindService also
 * reaches Firebase Sessions' service, where Robolectric hands back no binder unless told which
 * service answers. A phone's runtime also has a default uncaught-exception handler, which
 * Crashlytics hands a crash on to; with none, Crashlytics ends the JVM (surefire's "forked VM
 * terminated"). Here a background thread's exception is rethrown on the main looper instead, so
 * the running test fails with it. Each start is a new process on a phone, while Robolectric keeps
 * one JVM: the process-wide bus, location manager and Room databases start empty again (Robolectric
 * gives each test new files), so an earlier test's subscribers, last fix and rows do not reach
 * this one.
 */
public class PhoneStartApp extends App {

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
            try {
                Field instance = database.getDeclaredField("INSTANCE");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        ComponentName sessions = new ComponentName(this, SessionLifecycleService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(sessions,
                Robolectric.setupService(SessionLifecycleService.class).onBind(new Intent().setComponent(sessions)));
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
