/*
 * Builds a Hilt service component for the intent service the first time it is needed and uses it
 * to inject the service once, before the base class's onCreate. inject gets the component from
 * generatedComponent, which delegates to componentManager, casts it to the injector interface and
 * passes this object cast to the concrete service.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseIntentService;

abstract class Hilt_NotificationActionShowUserPoiAnnotationIntentService extends BaseIntentService implements GeneratedComponentManagerHolder {
  public Hilt_NotificationActionShowUserPoiAnnotationIntentService(String name) {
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
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector is called, so a second inject call, even one made
      // during injection, returns at once.
      injected = true;
      ((NotificationActionShowUserPoiAnnotationIntentService_GeneratedInjector) generatedComponent()).injectNotificationActionShowUserPoiAnnotationIntentService(UnsafeCasts.<NotificationActionShowUserPoiAnnotationIntentService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
