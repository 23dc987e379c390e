/*
 * Injects SavedItineraryWeatherAlertCardView_ with its own Hilt injector by overriding inject().
 * The parent constructors call inject() through dynamic dispatch, so this override already runs
 * during super(). The call in this class's constructors then sees the flag set and does nothing.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SavedItineraryWeatherAlertCardView_ extends SavedItineraryWeatherAlertCardView {
  /**
   * No initializer here: one would execute after super() returns, overwrite the true value set
   * during the parent constructor, and let injection run a second time.
   */
  public boolean injected;

  public Hilt_SavedItineraryWeatherAlertCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SavedItineraryWeatherAlertCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SavedItineraryWeatherAlertCardView_(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The component is obtained from the parent's GeneratedComponentManagerHolder implementation
      // through unchecked casts.
      SavedItineraryWeatherAlertCardView__GeneratedInjector injector = (SavedItineraryWeatherAlertCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      SavedItineraryWeatherAlertCardView_ uncheckedView = UnsafeCasts.<SavedItineraryWeatherAlertCardView_>unsafeCast(this);
      injector.injectSavedItineraryWeatherAlertCardView_(uncheckedView);
    }
  }
}
