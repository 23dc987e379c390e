/*
 * Injects dependencies into SearchRidePageView through Hilt in each of its three constructors,
 * once the superclass constructor has finished. componentManager creates the view component
 * manager on first use, and generatedComponent returns its component. inject casts that component
 * to SearchRidePageView_GeneratedInjector and passes this view to it.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_SearchRidePageView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_SearchRidePageView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SearchRidePageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SearchRidePageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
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
    // Created on first demand, which happens in the inject call made by the constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag keeps injection to one run per instance.
    if (!injected) {
      injected = true;
      ((SearchRidePageView_GeneratedInjector) generatedComponent()).injectSearchRidePageView(UnsafeCasts.<SearchRidePageView>unsafeCast(this));
    }
  }
}
