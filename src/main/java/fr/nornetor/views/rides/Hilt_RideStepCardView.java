/*
 * Gives the ride step card view field injection from a Hilt view component. Each constructor calls
 * inject(), which builds the ViewComponentManager on first use and asks that component's injector
 * to fill in the instance once.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseRelativeLayout;

abstract class Hilt_RideStepCardView extends BaseRelativeLayout implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs, which happens through generatedComponent()
   * inside inject().
   */
  public ViewComponentManager componentManager;

  /**
   * Set before the injector runs, so later inject() calls from other constructors in the chain do
   * nothing.
   */
  public boolean injected;

  public Hilt_RideStepCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideStepCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideStepCardView(Context context, AttributeSet attrs, int defStyle) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The cast to RideStepCardView is unchecked, so this instance must really be that subtype
      // for the injector call to work.
      injected = true;
      ((RideStepCardView_GeneratedInjector) generatedComponent()).injectRideStepCardView(UnsafeCasts.<RideStepCardView>unsafeCast(this));
    }
  }
}
