/*
 * Makes a BaseFrameLayout injectable for MapCenterToLocationView through two constructors, each
 * calling inject() once the superclass is built. The view holds its own ViewComponentManager,
 * created on first request. inject() hands this view to the component, cast as
 * MapCenterToLocationView_GeneratedInjector.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapCenterToLocationView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapCenterToLocationView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapCenterToLocationView(Context context, AttributeSet attrs) {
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
    // Set before the component is requested, so a second call returns at once. An exception from
    // the injector still leaves the view marked as injected.
    if (!injected) {
      injected = true;
      ((MapCenterToLocationView_GeneratedInjector) generatedComponent()).injectMapCenterToLocationView(UnsafeCasts.<MapCenterToLocationView>unsafeCast(this));
    }
  }
}
