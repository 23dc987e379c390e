/*
 * Injects the LiveTrackerService_ subtype through its own injector interface, once and before
 * super.onCreate. The component is taken by casting itself to GeneratedComponentManagerHolder.
 */
package fr.nornetor.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LiveTrackerService_ extends LiveTrackerService  {
  public boolean injected = false;

  public Hilt_LiveTrackerService_() {
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * Because inject is overridden, inject() calls made during super.onCreate dispatch here. This
   * class's flag then turns them into no-ops.
   */
  @Override
  public void inject() {
    if (!injected) {
      // If the superclass chain does not implement the holder, or the component lacks this
      // injector, the cast throws ClassCastException.
      injected = true;
      ((LiveTrackerService__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectLiveTrackerService_((LiveTrackerService_) UnsafeCasts.<LiveTrackerService_>unsafeCast(this));
    }
  }
}
