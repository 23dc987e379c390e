/*
 * Injects the intent service once, from onCreate and before the base class's onCreate, using a
 * Hilt service component. componentManager creates the ServiceComponentManager on first use under
 * a lock and keeps it in a volatile field. generatedComponent reads the component from that
 * manager, and inject casts it to the injector interface for the concrete service.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseIntentService;

public abstract class Hilt_NotificationActionStopBikeActivityIntentService extends BaseIntentService implements GeneratedComponentManagerHolder {
  public Hilt_NotificationActionStopBikeActivityIntentService(String name) {
    super(name);
  }

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    // Unlike componentManager this method is not final, so a subclass may supply its own manager;
    // in this class it is called only from componentManager, inside the lock.
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NotificationActionStopBikeActivityIntentService_GeneratedInjector) generatedComponent()).injectNotificationActionStopBikeActivityIntentService(UnsafeCasts.<NotificationActionStopBikeActivityIntentService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
