/*
 * Injects a MapMainSlidingRideHomeView_ through its own injector interface. The single constructor
 * runs the MapMainSlidingRideHomeView constructor, which takes a Context and an AttributeSet, and
 * then calls inject(). The override reaches the component through GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingRideHomeView_ extends MapMainSlidingRideHomeView {
  /**
   * If the superclass constructor calls inject(), this override runs then and sets the flag. The
   * constructor's own call after that is skipped.
   */
  public boolean injected;

  public Hilt_MapMainSlidingRideHomeView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // ClassCastException results if this view is not a GeneratedComponentManagerHolder.
      MapMainSlidingRideHomeView__GeneratedInjector generatedInjector = ((MapMainSlidingRideHomeView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingRideHomeView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingRideHomeView_ uncheckedThis = UnsafeCasts.<MapMainSlidingRideHomeView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideHomeView_(uncheckedThis);
    }
  }
}
