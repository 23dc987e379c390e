/*
 * Injects RideSetStepPreviewView_'s members after each superclass constructor, no more than once
 * per instance, using the component reached through the holder interface.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideSetStepPreviewView_ extends RideSetStepPreviewView {
  /**
   * Declared without an initializer so a true value set by an inject call inside the superclass
   * constructor is kept, which turns the constructor's own inject call into a no-op.
   */
  public boolean injected;

  public Hilt_RideSetStepPreviewView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetStepPreviewView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetStepPreviewView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RideSetStepPreviewView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRideSetStepPreviewView_(UnsafeCasts.unsafeCast(this));
    }
  }
}
