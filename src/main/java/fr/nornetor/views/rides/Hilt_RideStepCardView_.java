/*
 * Overrides inject() so that the RideStepCardView_ subtype gets its own members filled in once,
 * through the component of the GeneratedComponentManagerHolder that the instance is cast to.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RideStepCardView_ extends RideStepCardView {
  public boolean injected;

  public Hilt_RideStepCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_RideStepCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RideStepCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // The component comes from a superclass that implements GeneratedComponentManagerHolder, and
      // the injector is looked up on that component.
      injected = true;
      ((RideStepCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_RideStepCardView_>unsafeCast(this)).generatedComponent()).injectRideStepCardView_(UnsafeCasts.<RideStepCardView_>unsafeCast(this));
    }
  }
}
