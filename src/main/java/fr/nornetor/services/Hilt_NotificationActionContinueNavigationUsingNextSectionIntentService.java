/*
 * Lazily creates a Hilt service component for this intent service and uses it to fill the
 * service's fields once, at the very start of onCreate. componentManager builds the manager on
 * first use with double-checked locking. generatedComponent delegates to that manager, and
 * inject() casts the result to the matching injector.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseIntentService;

abstract class Hilt_NotificationActionContinueNavigationUsingNextSectionIntentService extends BaseIntentService implements GeneratedComponentManagerHolder {
  /**
   * Kept volatile because componentManager reads it before taking the lock.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NotificationActionContinueNavigationUsingNextSectionIntentService(String name) {
    // The given name goes straight to the BaseIntentService constructor.
    super(name);
  }

  @Override
  public void onCreate() {
    // Injecting ahead of super.onCreate means inherited startup code never sees unset fields.
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Both null checks are needed: the outer one skips locking once built, the inner one stops a
      // racing thread from building again.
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
      // The flag flips first, so the injector runs at most once for this instance.
      injected = true;
      ((NotificationActionContinueNavigationUsingNextSectionIntentService_GeneratedInjector) generatedComponent()).injectNotificationActionContinueNavigationUsingNextSectionIntentService((NotificationActionContinueNavigationUsingNextSectionIntentService) UnsafeCasts.<NotificationActionContinueNavigationUsingNextSectionIntentService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
