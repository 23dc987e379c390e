/*
 * Injects MapMainSlidingAddressView_ during construction, with this override standing in for the
 * inherited inject step.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingAddressView_. */
abstract class Hilt_MapMainSlidingAddressView_ extends MapMainSlidingAddressView {
  /**
   * Separate from the inherited injected field. It has no initializer, so a true value set while a
   * superclass constructor runs is not reset afterwards.
   */
  public boolean injected;

  public Hilt_MapMainSlidingAddressView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingAddressView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingAddressView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Casting through GeneratedComponentManagerHolder requires an ancestor to implement it;
    // otherwise a ClassCastException is thrown here.
    if (!injected) {
      injected = true;
      ((MapMainSlidingAddressView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainSlidingAddressView_>unsafeCast(this)).generatedComponent()).injectMapMainSlidingAddressView_((MapMainSlidingAddressView_) UnsafeCasts.<Hilt_MapMainSlidingAddressView_>unsafeCast(this));
    }
  }
}
