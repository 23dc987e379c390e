/*
 * Base for the ride-set card view that supplies a Hilt view component and injects the view as part
 * of construction. Because inject follows the BaseCardView constructor, fields it fills are not
 * yet available inside that constructor. One flag prevents repeated injection, and the component
 * manager is built lazily on its first request.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseCardView;

abstract class Hilt_RideSetCardView extends BaseCardView implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_RideSetCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // With false as the second argument, the component lacks fragment bindings and is parented on
    // the activity.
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
      ((RideSetCardView_GeneratedInjector) generatedComponent()).injectRideSetCardView((RideSetCardView) UnsafeCasts.unsafeCast(this));
    }
  }
}
