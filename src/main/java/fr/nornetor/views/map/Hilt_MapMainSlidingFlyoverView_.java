/*
 * Injects MapMainSlidingFlyoverView_ while it is constructed, with this override taking the place
 * of the inherited inject step.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingFlyoverView_. */
abstract class Hilt_MapMainSlidingFlyoverView_ extends MapMainSlidingFlyoverView {
  /**
   * A separate field from the inherited one. With no initializer, a true value set while a
   * superclass constructor runs is kept, so the later call skips.
   */
  public boolean injected;

  public Hilt_MapMainSlidingFlyoverView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingFlyoverView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingFlyoverView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Reaching the component relies on an ancestor implementing GeneratedComponentManagerHolder;
    // otherwise the cast fails.
    if (!injected) {
      injected = true;
      ((MapMainSlidingFlyoverView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainSlidingFlyoverView_>unsafeCast(this)).generatedComponent()).injectMapMainSlidingFlyoverView_((MapMainSlidingFlyoverView_) UnsafeCasts.<Hilt_MapMainSlidingFlyoverView_>unsafeCast(this));
    }
  }
}
