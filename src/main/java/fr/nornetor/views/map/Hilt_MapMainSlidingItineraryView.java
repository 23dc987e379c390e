/*
 * Injects MapMainSlidingItineraryView while it is constructed, drawing the component from a
 * ViewComponentManager created on first request.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingItineraryView. */
abstract class Hilt_MapMainSlidingItineraryView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs; later calls reuse the same instance.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingItineraryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false argument leaves fragment bindings out of the component.
    return new ViewComponentManager(this, false);
  }

  /**
   * Declared final, so generatedComponent always goes through this one lazily built manager.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Only the first call injects. The cast assumes the runtime object is a
    // MapMainSlidingItineraryView.
    if (!injected) {
      injected = true;
      ((MapMainSlidingItineraryView_GeneratedInjector) generatedComponent()).injectMapMainSlidingItineraryView((MapMainSlidingItineraryView) UnsafeCasts.<MapMainSlidingItineraryView>unsafeCast(this));
    }
  }
}
