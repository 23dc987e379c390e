/*
 * Injects MapMainSlidingBikeStationView as part of each of its three constructors. The component
 * comes from a ViewComponentManager that componentManager() builds on first use.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingBikeStationView. */
abstract class Hilt_MapMainSlidingBikeStationView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Holds the manager once built, and has no initializer, so nothing resets it after construction.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingBikeStationView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingBikeStationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingBikeStationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Any call, including the first from the constructor's inject, goes through
    // componentManager(), so the manager always exists before the component is requested.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false flag keeps fragment bindings out of this view's component.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Only the first call injects; repeats from other constructors or subclasses return at once.
    if (!injected) {
      injected = true;
      ((MapMainSlidingBikeStationView_GeneratedInjector) generatedComponent()).injectMapMainSlidingBikeStationView((MapMainSlidingBikeStationView) UnsafeCasts.<MapMainSlidingBikeStationView>unsafeCast(this));
    }
  }
}
