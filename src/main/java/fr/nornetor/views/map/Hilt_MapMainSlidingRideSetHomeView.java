/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. The constructor calls inject(),
 * which reads the component from the lazily built componentManager, casts it to
 * MapMainSlidingRideSetHomeView_GeneratedInjector and passes this view to it. The injected flag
 * stops a second injection.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingRideSetHomeView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  /**
   * This is the only constructor, so creating the view always requires an AttributeSet, as
   * inflating it from a layout provides.
   */
  public Hilt_MapMainSlidingRideSetHomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on the first request, then held for the life of the view.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement this injector
      // interface.
      MapMainSlidingRideSetHomeView_GeneratedInjector generatedInjector = (MapMainSlidingRideSetHomeView_GeneratedInjector) generatedComponent();
      MapMainSlidingRideSetHomeView uncheckedThis = UnsafeCasts.<MapMainSlidingRideSetHomeView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideSetHomeView(uncheckedThis);
    }
  }
}
