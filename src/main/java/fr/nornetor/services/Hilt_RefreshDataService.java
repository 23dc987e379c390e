/*
 * Injects RefreshDataService through a Hilt service component that is created lazily for this
 * service. onCreate calls inject before the base class's onCreate; inject takes the component from
 * generatedComponent, which goes through the double-checked componentManager, and hands it this
 * object as RefreshDataService.
 */
package fr.nornetor.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseService;

abstract class Hilt_RefreshDataService extends BaseService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RefreshDataService() {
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
      // Setting the flag first makes repeated inject calls do nothing.
      injected = true;
      ((RefreshDataService_GeneratedInjector) generatedComponent()).injectRefreshDataService(UnsafeCasts.<RefreshDataService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
