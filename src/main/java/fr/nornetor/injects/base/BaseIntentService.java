package fr.nornetor.injects.base;

import android.app.IntentService;
import android.content.Context;

import androidx.annotation.CallSuper;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseIntentService extends IntentService {

    protected Context context;

    @Inject
    protected AppBus bus;

    public BaseIntentService(String name) {
        super(name);
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // Subclasses fill their fields in inject(); it runs before the first intent is handled.
        inject();
        context = getApplicationContext();
    }

    public void inject() {
    }
}
