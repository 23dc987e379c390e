/*
 * Injects SyncUserDataService through a Hilt service component built on first use. onCreate calls
 * inject before the base class's onCreate; inject gets the component from generatedComponent,
 * which goes through componentManager, and passes this object to the component's injector method
 * as SyncUserDataService.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseService;

abstract class Hilt_SyncUserDataService extends BaseService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SyncUserDataService() {
  }

  @Override
  public void onCreate() {
    // The fields are set before the base class's onCreate runs.
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while no manager exists, and the inner check keeps a single
      // instance.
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
      ((SyncUserDataService_GeneratedInjector) generatedComponent()).injectSyncUserDataService(UnsafeCasts.<SyncUserDataService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
