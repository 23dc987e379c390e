/*
 * Injects a MapMainSlidingRideView_ through its own injector interface. Each constructor runs the
 * MapMainSlidingRideView constructor first and then calls inject(). The override reaches the
 * component by casting this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingRideView_ extends MapMainSlidingRideView {
  /**
   * If a superclass constructor dispatches inject() to this override, the flag is set then. The
   * constructor's own call after that returns without injecting again.
   */
  public boolean injected;

  public Hilt_MapMainSlidingRideView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingRideView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingRideView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException if the view or its component has an unexpected type.
      MapMainSlidingRideView__GeneratedInjector generatedInjector = ((MapMainSlidingRideView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingRideView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingRideView_ uncheckedThis = UnsafeCasts.<MapMainSlidingRideView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideView_(uncheckedThis);
    }
  }
}
