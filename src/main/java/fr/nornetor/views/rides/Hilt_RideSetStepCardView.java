/*
 * Base for the ride-set step card view, a frame layout, that provides a Hilt view component and
 * injects the view in its constructors. Injection comes after the BaseFrameLayout constructor
 * completes, so fields it fills are still unset inside that constructor. A flag keeps injection to
 * a single run, and the component manager is only created when first needed.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_RideSetStepCardView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_RideSetStepCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetStepCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetStepCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false flag gives a component without fragment bindings, parented on the activity, so the
    // view need not live inside a fragment.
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
      injected = true;
      ((RideSetStepCardView_GeneratedInjector) generatedComponent()).injectRideSetStepCardView((RideSetStepCardView) UnsafeCasts.unsafeCast(this));
    }
  }
}
