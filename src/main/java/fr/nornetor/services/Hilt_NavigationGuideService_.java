/*
 * Fills the NavigationGuideService_ subtype's fields through its own generated injector, once,
 * before handing off to super.onCreate. It gets the component by casting itself to
 * GeneratedComponentManagerHolder.
 */
package fr.nornetor.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NavigationGuideService_ extends NavigationGuideService  {
  public boolean injected = false;

  public Hilt_NavigationGuideService_() {
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * The override means inject() reached from super.onCreate comes back here, where the flag skips
   * a second pass.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((NavigationGuideService__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectNavigationGuideService_((NavigationGuideService_) UnsafeCasts.<NavigationGuideService_>unsafeCast(this));
    }
  }
}
