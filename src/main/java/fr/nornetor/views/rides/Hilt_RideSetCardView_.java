/*
 * Injects RideSetCardView_'s members right after each superclass constructor, only once per
 * instance, via the component exposed by the holder interface.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideSetCardView_ extends RideSetCardView {
  /**
   * Has no initializer, so if the superclass constructor already triggered inject, the true value
   * is kept and the constructor's own inject call is skipped.
   */
  public boolean injected;

  public Hilt_RideSetCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSetCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSetCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RideSetCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRideSetCardView_(UnsafeCasts.unsafeCast(this));
    }
  }
}
