/*
 * Runs RideSearchCardView_'s member injection after each superclass constructor, at most once per
 * instance, using the component reached through the holder interface.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideSearchCardView_ extends RideSearchCardView {
  /**
   * Without an initializer, a true value written by an inject call during the superclass
   * constructor survives this class's field setup, so the repeat call does nothing.
   */
  public boolean injected;

  public Hilt_RideSearchCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideSearchCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideSearchCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RideSearchCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRideSearchCardView_(UnsafeCasts.unsafeCast(this));
    }
  }
}
