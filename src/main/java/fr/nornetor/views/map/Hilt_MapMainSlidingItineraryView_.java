/*
 * Injects MapMainSlidingItineraryView_ during construction, replacing the inherited inject step.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingItineraryView_. */
abstract class Hilt_MapMainSlidingItineraryView_ extends MapMainSlidingItineraryView {
  /**
   * Shadows the inherited field and lacks an initializer. A true value set during a superclass
   * constructor's inject() call is therefore kept, and the call below does nothing.
   */
  public boolean injected;

  public Hilt_MapMainSlidingItineraryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapMainSlidingItineraryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainSlidingItineraryView_>unsafeCast(this)).generatedComponent()).injectMapMainSlidingItineraryView_((MapMainSlidingItineraryView_) UnsafeCasts.<Hilt_MapMainSlidingItineraryView_>unsafeCast(this));
    }
  }
}
