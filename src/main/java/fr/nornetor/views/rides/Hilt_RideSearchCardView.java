/*
 * Base for the ride search card view that attaches a view-level Hilt component and injects the
 * view while it is constructed. Injection happens after the BaseCardView constructor finishes, so
 * that constructor cannot use injected fields. The injected flag stops a second run, and
 * componentManager lazily creates the manager the first time it is asked for.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseCardView;

abstract class Hilt_RideSearchCardView extends BaseCardView implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_RideSearchCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSearchCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSearchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // Passing false means no fragment bindings, so the view's component hangs off the activity
    // component.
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
      ((RideSearchCardView_GeneratedInjector) generatedComponent()).injectRideSearchCardView((RideSearchCardView) UnsafeCasts.unsafeCast(this));
    }
  }
}
