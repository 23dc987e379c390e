/*
 * Makes a BaseFrameLayout injectable for MapItineraryEditSummaryView. Its one constructor calls
 * inject() after the superclass is built. inject() takes the component from the view's own
 * ViewComponentManager, casts it to MapItineraryEditSummaryView_GeneratedInjector and passes this
 * view to it. generatedComponent() exposes that same component to subclasses.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryEditSummaryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapItineraryEditSummaryView(Context context, AttributeSet attrs) {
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
    // Built on the first call, which the constructor's inject() makes. Later calls, including
    // those from subclasses, reuse that instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MapItineraryEditSummaryView_GeneratedInjector) generatedComponent()).injectMapItineraryEditSummaryView(UnsafeCasts.<MapItineraryEditSummaryView>unsafeCast(this));
    }
  }
}
