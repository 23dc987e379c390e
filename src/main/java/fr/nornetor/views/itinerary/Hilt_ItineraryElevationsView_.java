/*
 * Injects ItineraryElevationsView_ with its own Hilt injector. inject() is overridden here, so the
 * parent constructors' inject() calls already land in this method, before this class's constructor
 * body runs. The second call in each constructor then sees the flag set and returns.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ItineraryElevationsView_ extends ItineraryElevationsView {
  /**
   * This field has no initializer. An initializer would run after super() returns, reset the flag
   * set during the parent constructor, and cause a second injection.
   */
  public boolean injected;

  public Hilt_ItineraryElevationsView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_ItineraryElevationsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_ItineraryElevationsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The component comes from the GeneratedComponentManagerHolder implemented higher in the
      // class chain, reached through unchecked casts.
      ItineraryElevationsView__GeneratedInjector injector = (ItineraryElevationsView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      ItineraryElevationsView_ uncheckedView = UnsafeCasts.<ItineraryElevationsView_>unsafeCast(this);
      injector.injectItineraryElevationsView_(uncheckedView);
    }
  }
}
