/*
 * Base for the ride card view that gives it a view-scoped Hilt component and injects it during
 * construction. Each constructor calls inject only after the BaseCardView constructor returns, so
 * injected fields are still unset while that constructor runs. The flag limits injection to one
 * run per instance, and the component manager is created on first use.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseCardView;

abstract class Hilt_RideCardView extends BaseCardView implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_RideCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false argument builds the component without fragment bindings, so it is parented on the
    // activity.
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
      ((RideCardView_GeneratedInjector) generatedComponent()).injectRideCardView((RideCardView) UnsafeCasts.unsafeCast(this));
    }
  }
}
