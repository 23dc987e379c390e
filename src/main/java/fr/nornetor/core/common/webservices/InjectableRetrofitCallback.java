/*
 * Holds an event bus, an account manager and a user client, filled in at construction through the
 * application's injector, plus the application context.
 */
package fr.nornetor.core.common.webservices;

import android.content.Context;

import fr.nornetor.App;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public class InjectableRetrofitCallback {

    @Inject public AppBus bus;
    @Inject public AccountManager accountManager;
    @Inject public UserClient userClient;

    public Context context;

    public InjectableRetrofitCallback (final Context ctx) {
        // ctx is used only to reach the injector and must be an App, otherwise the cast throws
        // ClassCastException.
        this.context = BaseApplication.getAppContext();
        ((App)ctx).getDirectInjector().inject(this);
    }

}
