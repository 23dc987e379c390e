/*
 * Abstract Service base that keeps the application context and registers the injected bus for the
 * service's whole life, from onCreate to onDestroy.
 */
package fr.nornetor.injects.base;

import android.app.Service;
import android.content.Context;

import androidx.annotation.CallSuper;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseService extends Service {

    protected Context context;

    /**
     * Injected before onCreate runs, so the registration below finds it set.
     */
    @Inject
    protected AppBus bus;

    /**
     * A value set before onCreate is overwritten there by the application context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        bus.register(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }
}
