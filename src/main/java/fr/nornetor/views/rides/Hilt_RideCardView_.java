/*
 * Injects RideCardView_'s own members from each constructor, once per instance, through the
 * component that the superclass holds.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideCardView_ extends RideCardView {
  /**
   * No initializer, so a true value set by an inject call made while the superclass constructor
   * runs is not reset afterwards, and the later call here is skipped.
   */
  public boolean injected;

  public Hilt_RideCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RideCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRideCardView_(UnsafeCasts.unsafeCast(this));
    }
  }
}
