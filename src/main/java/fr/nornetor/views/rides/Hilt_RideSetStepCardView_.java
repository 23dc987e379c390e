/*
 * Injects RideSetStepCardView_'s own members after each superclass constructor, a single time per
 * instance, through the component obtained from the holder interface.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideSetStepCardView_ extends RideSetStepCardView {
  /**
   * Left uninitialised so that a true set during the superclass constructor is not overwritten by
   * this class's field initialisation, leaving the later inject call a no-op.
   */
  public boolean injected;

  public Hilt_RideSetStepCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetStepCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetStepCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RideSetStepCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRideSetStepCardView_(UnsafeCasts.unsafeCast(this));
    }
  }
}
