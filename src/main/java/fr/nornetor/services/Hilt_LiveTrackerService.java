/*
 * Gives the live tracker service a lazily created service component and injects its fields once,
 * at the start of onCreate. componentManager builds the manager only on first call, and
 * generatedComponent reads the component through it. inject() casts that component to the
 * tracker's injector interface.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseService;

public abstract class Hilt_LiveTrackerService extends BaseService implements GeneratedComponentManagerHolder {
  /**
   * Read outside the lock, so volatile makes the fully built manager visible to all threads.
   */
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
      // Double-checked locking: only the first caller builds the manager, and later calls take the
      // fast path.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Once true, later inject() calls do nothing, so the fields are written only once per
    // instance.
    if (!injected) {
      injected = true;
      ((LiveTrackerService_GeneratedInjector) generatedComponent()).injectLiveTrackerService((LiveTrackerService) UnsafeCasts.<LiveTrackerService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
