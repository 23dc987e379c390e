/*
 * Base of MetricsView that injects the view's fields from each constructor, right after the
 * superclass constructor returns. inject runs at most once per instance: it sets injected before
 * casting the component to the MetricsView injector and handing it this view. The component
 * manager is built on the first call to componentManager, and the same manager is reused
 * afterwards.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MetricsView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MetricsView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MetricsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MetricsView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Setting the flag first makes any later call, such as one from another constructor or a
    // subclass, do nothing.
    if (!injected) {
      injected = true;
      ((MetricsView_GeneratedInjector) generatedComponent()).injectMetricsView(UnsafeCasts.<MetricsView>unsafeCast(this));
    }
  }
}
