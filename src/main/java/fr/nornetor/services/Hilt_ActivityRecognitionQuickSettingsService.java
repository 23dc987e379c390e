/*
 * Lazily builds a Hilt service component for the tile service and injects it once, in onCreate,
 * before the platform's onCreate runs. The component manager is created on first use under
 * double-checked locking. inject() then casts the generated component to the service's injector
 * interface and calls it to fill the fields.
 */
package fr.nornetor.services;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.quicksettings.TileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@TargetApi(Build.VERSION_CODES.N)
abstract class Hilt_ActivityRecognitionQuickSettingsService extends TileService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a manager published inside the lock is seen fully built by threads that read it
   * without the lock.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ActivityRecognitionQuickSettingsService() {
  }

  @Override
  public void onCreate() {
    // Injecting first means the fields are already set when any code reached through
    // super.onCreate uses them.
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
        // The second null check stops a thread that waited on the lock from building a second
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so repeated calls, including re-entrant ones, do not
      // write the fields twice.
      injected = true;
      ((ActivityRecognitionQuickSettingsService_GeneratedInjector) generatedComponent()).injectActivityRecognitionQuickSettingsService((ActivityRecognitionQuickSettingsService) UnsafeCasts.<ActivityRecognitionQuickSettingsService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
