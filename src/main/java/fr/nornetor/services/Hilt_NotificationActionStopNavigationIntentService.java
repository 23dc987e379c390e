/*
 * Gives the intent service a lazily created Hilt service component and injects the service from it
 * exactly once. onCreate triggers inject before the base class's onCreate; inject asks
 * generatedComponent, which goes through componentManager, and passes this object, cast to the
 * concrete service, to the component's injector method.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseIntentService;

abstract class Hilt_NotificationActionStopNavigationIntentService extends BaseIntentService implements GeneratedComponentManagerHolder {
  public Hilt_NotificationActionStopNavigationIntentService(String name) {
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
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Only one ServiceComponentManager is stored per service, and later calls return that
          // same instance and its component.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NotificationActionStopNavigationIntentService_GeneratedInjector) generatedComponent()).injectNotificationActionStopNavigationIntentService(UnsafeCasts.<NotificationActionStopNavigationIntentService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
