package fr.nornetor;

import android.content.ComponentName;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The host's start order, for Robolectric only (robolectric.properties names it). A phone
 * creates the manifest's content providers, FirebaseInitProvider among them, before
 * Application.onCreate; Robolectric creates them after it (robolectric issue 8461). This runs the
 * provider's one step first, then the app's own onCreate unchanged. A phone's bindService also
 * reaches Firebase Sessions' service, where Robolectric hands back no binder unless told which
 * service answers.
 */
public class PhoneStartApp extends App {

    @Override
    public void onCreate() {
        ComponentName sessions = new ComponentName(this, SessionLifecycleService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(sessions,
                Robolectric.setupService(SessionLifecycleService.class).onBind(new Intent().setComponent(sessions)));
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
