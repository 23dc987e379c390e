/*
 * Base for the ride-set step preview view, a frame layout, that owns a Hilt view component and
 * injects the view during construction. Since inject is called after the BaseFrameLayout
 * constructor returns, that constructor sees no injected fields. The injected flag restricts
 * injection to once per instance, and componentManager builds the manager lazily on first call.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_RideSetStepPreviewView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_RideSetStepPreviewView(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetStepPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetStepPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // false here builds the component without fragment bindings, with the activity component as
    // parent, so the view works outside a fragment.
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
      ((RideSetStepPreviewView_GeneratedInjector) generatedComponent()).injectRideSetStepPreviewView((RideSetStepPreviewView) UnsafeCasts.unsafeCast(this));
    }
  }
}
