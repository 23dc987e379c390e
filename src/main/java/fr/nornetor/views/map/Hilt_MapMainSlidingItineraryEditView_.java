/*
 * Injects MapMainSlidingItineraryEditView_ during construction, overriding the inject step it
 * inherits.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingItineraryEditView_. */
abstract class Hilt_MapMainSlidingItineraryEditView_ extends MapMainSlidingItineraryEditView {
  /**
   * Shadows the inherited field and has no initializer. A true value set by an inject() call
   * dispatched from a superclass constructor survives, so the call below is skipped.
   */
  public boolean injected;

  public Hilt_MapMainSlidingItineraryEditView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapMainSlidingItineraryEditView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainSlidingItineraryEditView_>unsafeCast(this)).generatedComponent()).injectMapMainSlidingItineraryEditView_((MapMainSlidingItineraryEditView_) UnsafeCasts.<Hilt_MapMainSlidingItineraryEditView_>unsafeCast(this));
    }
  }
}
