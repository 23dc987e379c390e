/*
 * Injects the SyncUserDataService_ subclass: onCreate calls this overriding inject, which reads
 * the component from this object as a GeneratedComponentManagerHolder and injects through the
 * SyncUserDataService_ injector, guarded by this class's own flag.
 */
package fr.nornetor.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SyncUserDataService_ extends SyncUserDataService {
  public boolean injected = false;

  public Hilt_SyncUserDataService_() {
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
      ((SyncUserDataService__GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))).generatedComponent()).injectSyncUserDataService_(UnsafeCasts.<SyncUserDataService_>unsafeCast(this));
    }
  }
}
