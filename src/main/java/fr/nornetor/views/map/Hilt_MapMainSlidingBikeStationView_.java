/*
 * Injects MapMainSlidingBikeStationView_ during construction through its own injector, overriding
 * the inherited inject step for all three constructors.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingBikeStationView_. */
abstract class Hilt_MapMainSlidingBikeStationView_ extends MapMainSlidingBikeStationView {
  /**
   * Shadows the inherited field. It has no initializer, so a true value set by an inject() call
   * dispatched from a superclass constructor stays true, and the call below then does nothing.
   */
  public boolean injected;

  public Hilt_MapMainSlidingBikeStationView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingBikeStationView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingBikeStationView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Reaches the component through an ancestor's GeneratedComponentManagerHolder; if no ancestor
    // implements it, the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((MapMainSlidingBikeStationView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainSlidingBikeStationView_>unsafeCast(this)).generatedComponent()).injectMapMainSlidingBikeStationView_((MapMainSlidingBikeStationView_) UnsafeCasts.<Hilt_MapMainSlidingBikeStationView_>unsafeCast(this));
    }
  }
}
