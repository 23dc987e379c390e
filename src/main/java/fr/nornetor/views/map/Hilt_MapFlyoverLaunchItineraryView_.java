/*
 * Adds an extra one-time injection to MapFlyoverLaunchItineraryView, run after each of its three
 * constructors. inject() reads the component through GeneratedComponentManagerHolder and gives it
 * this view as a MapFlyoverLaunchItineraryView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapFlyoverLaunchItineraryView_ extends MapFlyoverLaunchItineraryView {
  public boolean injected;

  public Hilt_MapFlyoverLaunchItineraryView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverLaunchItineraryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverLaunchItineraryView_(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * The holder cast throws ClassCastException unless some superclass implements
   * GeneratedComponentManagerHolder. The view must also be a MapFlyoverLaunchItineraryView_ at
   * runtime for the second cast to hold.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapFlyoverLaunchItineraryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapFlyoverLaunchItineraryView_>unsafeCast(this)).generatedComponent()).injectMapFlyoverLaunchItineraryView_(UnsafeCasts.<MapFlyoverLaunchItineraryView_>unsafeCast(this));
    }
  }
}
