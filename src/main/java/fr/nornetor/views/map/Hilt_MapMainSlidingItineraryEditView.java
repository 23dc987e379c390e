/*
 * Injects MapMainSlidingItineraryEditView from its single constructor, through a component that a
 * ViewComponentManager built on first use provides.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingItineraryEditView. */
abstract class Hilt_MapMainSlidingItineraryEditView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs, which normally happens inside the constructor's
   * inject call.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingItineraryEditView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // false builds this view's component without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  /**
   * Declared final, so every request shares the one manager created here.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The guard limits injection to one run, and the cast requires the runtime object to be a
    // MapMainSlidingItineraryEditView.
    if (!injected) {
      injected = true;
      ((MapMainSlidingItineraryEditView_GeneratedInjector) generatedComponent()).injectMapMainSlidingItineraryEditView((MapMainSlidingItineraryEditView) UnsafeCasts.<MapMainSlidingItineraryEditView>unsafeCast(this));
    }
  }
}
