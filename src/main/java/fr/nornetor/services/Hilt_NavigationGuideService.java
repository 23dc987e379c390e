/*
 * Sets up a service-scoped Hilt component for the navigation guide service and fills its fields
 * once, as the first step of onCreate. The manager behind the component is built lazily under a
 * lock. inject() uses it to reach the service's generated injector.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseService;

abstract class Hilt_NavigationGuideService extends BaseService implements GeneratedComponentManagerHolder {
  /**
   * volatile gives safe publication for the unlocked read in componentManager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NavigationGuideService() {
  }

  @Override
  public void onCreate() {
    // Injection runs before the base onCreate, so inherited startup code sees the fields filled.
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Checking null again inside the lock keeps two racing threads from creating two managers.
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
      // Set first, so the guarded block runs at most once per instance.
      injected = true;
      ((NavigationGuideService_GeneratedInjector) generatedComponent()).injectNavigationGuideService((NavigationGuideService) UnsafeCasts.<NavigationGuideService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
