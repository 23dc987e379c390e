/*
 * Application subclass that turns on multidex before its base context is attached. Once created,
 * it publishes itself and its application Context in static fields and starts Firebase.
 */
package fr.nornetor.injects.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

public class BaseApplication extends MultiDexApplication {

    public static Context context;

    public static BaseApplication app;

    public static Context getAppContext() {
        return context;
    }

    public static Context getInstance() {
        return app;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static getters return null until this line and the next have run in onCreate.
        app = this;
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
    }
}
