/*
 * Injects a MapMainSlidingRideSetView_ through MapMainSlidingRideSetView__GeneratedInjector. Each
 * constructor runs the MapMainSlidingRideSetView constructor and then calls inject(). The override
 * reaches the component through GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingRideSetView_ extends MapMainSlidingRideSetView {
  /**
   * This field shadows any superclass field of the same name. If a superclass constructor calls
   * inject(), this override sets the flag, so the constructor's own call is skipped.
   */
  public boolean injected;

  public Hilt_MapMainSlidingRideSetView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingRideSetView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingRideSetView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      MapMainSlidingRideSetView__GeneratedInjector generatedInjector = ((MapMainSlidingRideSetView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingRideSetView_>unsafeCast(this)).generatedComponent());
      // This is an unchecked cast that hands the injector this view as its concrete type.
      MapMainSlidingRideSetView_ uncheckedThis = UnsafeCasts.<MapMainSlidingRideSetView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideSetView_(uncheckedThis);
    }
  }
}
