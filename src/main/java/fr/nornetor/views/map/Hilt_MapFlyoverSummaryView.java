/*
 * Makes a BaseFrameLayout injectable for MapFlyoverSummaryView through a single constructor that
 * calls inject() after the superclass is built. inject() gets the component from this view's
 * lazily created ViewComponentManager and passes the view to it as
 * MapFlyoverSummaryView_GeneratedInjector.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapFlyoverSummaryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapFlyoverSummaryView(Context context, AttributeSet attrs) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before the injector runs, so a nested or repeated call does nothing.
    if (!injected) {
      injected = true;
      ((MapFlyoverSummaryView_GeneratedInjector) generatedComponent()).injectMapFlyoverSummaryView(UnsafeCasts.<MapFlyoverSummaryView>unsafeCast(this));
    }
  }
}
