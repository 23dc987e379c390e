/*
 * Injects the RefreshDataService_ subclass: onCreate calls this overriding inject, which takes the
 * component from this object as a GeneratedComponentManagerHolder and injects through the
 * RefreshDataService_ injector, guarded by this class's own flag.
 */
package fr.nornetor.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RefreshDataService_ extends RefreshDataService {
  public boolean injected = false;

  public Hilt_RefreshDataService_() {
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public void inject() {
    if (!injected) {
      // The explicit cast throws ClassCastException unless this object implements
      // GeneratedComponentManagerHolder.
      injected = true;
      ((RefreshDataService__GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))).generatedComponent()).injectRefreshDataService_(UnsafeCasts.<RefreshDataService_>unsafeCast(this));
    }
  }
}
