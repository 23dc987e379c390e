/*
 * Gives the intent service a Hilt service component, built on first use, and injects its
 * dependencies once before the base class's onCreate runs. onCreate calls inject, which reaches
 * the component through generatedComponent and componentManager, casts it to the service's
 * injector interface and passes in this object as the concrete service type.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseIntentService;

abstract class Hilt_NotificationActionShowRideStepIntentService extends BaseIntentService implements GeneratedComponentManagerHolder {
  public Hilt_NotificationActionShowRideStepIntentService(String name) {
    super(name);
  }

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injecting first means the fields are already set when the base class's onCreate runs.
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips the lock once a manager exists, and the check inside the lock stops
    // two threads from each creating one.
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
      ((NotificationActionShowRideStepIntentService_GeneratedInjector) generatedComponent()).injectNotificationActionShowRideStepIntentService(UnsafeCasts.<NotificationActionShowRideStepIntentService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
