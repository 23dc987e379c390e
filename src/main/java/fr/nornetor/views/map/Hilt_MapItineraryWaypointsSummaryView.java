/*
 * Injects MapItineraryWaypointsSummaryView while it is constructed, using a component obtained
 * from a ViewComponentManager that is built on first use.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapItineraryWaypointsSummaryView. */
abstract class Hilt_MapItineraryWaypointsSummaryView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs, which normally happens during the
   * constructor's inject call.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapItineraryWaypointsSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false argument builds the view's component without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  /**
   * Declared final, so every component request goes through this single lazily created manager.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The guard keeps injection to one run, and the cast assumes the runtime object is a
    // MapItineraryWaypointsSummaryView.
    if (!injected) {
      injected = true;
      ((MapItineraryWaypointsSummaryView_GeneratedInjector) generatedComponent()).injectMapItineraryWaypointsSummaryView((MapItineraryWaypointsSummaryView) UnsafeCasts.<MapItineraryWaypointsSummaryView>unsafeCast(this));
    }
  }
}
