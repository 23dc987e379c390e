package fr.nornetor;

import com.google.firebase.FirebaseApp;

/**
 * The host's start order, for Robolectric only (robolectric.properties names it). A phone
 * creates the manifest's content providers, FirebaseInitProvider among them, before
 * Application.onCreate; Robolectric creates them after it (robolectric issue 8461). This runs the
 * provider's one step first, then the app's own onCreate unchanged.
 */
public class PhoneStartApp extends App {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
