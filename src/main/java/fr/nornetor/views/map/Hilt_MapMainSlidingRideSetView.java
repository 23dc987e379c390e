/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. Each constructor calls inject()
 * after the superclass constructor. inject() takes the component from the ViewComponentManager,
 * which componentManager() creates on first use, casts it to
 * MapMainSlidingRideSetView_GeneratedInjector and injects this view. The injected flag limits this
 * to one pass.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingRideSetView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingRideSetView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingRideSetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingRideSetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This method is not final, so a subclass may return a different manager. componentManager()
   * invokes it at most once per instance.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before injecting turns any nested or later call into a no-op.
      injected = true;
      MapMainSlidingRideSetView_GeneratedInjector generatedInjector = (MapMainSlidingRideSetView_GeneratedInjector) generatedComponent();
      MapMainSlidingRideSetView uncheckedThis = UnsafeCasts.<MapMainSlidingRideSetView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideSetView(uncheckedThis);
    }
  }
}
