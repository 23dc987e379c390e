/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. All three constructors call
 * inject() once the superclass constructor completes. inject() reads the component through
 * generatedComponent(), which delegates to the lazily created componentManager, casts it to
 * MapMainSlidingRideView_GeneratedInjector and injects this view. The injected flag stops a repeat
 * injection.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingRideView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingRideView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingRideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingRideView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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
    // The manager is created on the first request, which here comes from inject() during
    // construction, and then reused.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // ClassCastException is thrown here if the component does not implement this injector
      // interface.
      MapMainSlidingRideView_GeneratedInjector generatedInjector = (MapMainSlidingRideView_GeneratedInjector) generatedComponent();
      MapMainSlidingRideView uncheckedThis = UnsafeCasts.<MapMainSlidingRideView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideView(uncheckedThis);
    }
  }
}
