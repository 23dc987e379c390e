/*
 * Injects a MapMainSlidingParkingView_ through MapMainSlidingParkingView__GeneratedInjector. Each
 * constructor runs the MapMainSlidingParkingView constructor and then calls inject(). The override
 * reaches the component by casting this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingParkingView_ extends MapMainSlidingParkingView {
  /**
   * This field shadows any superclass field of the same name, and only this override reads it. A
   * superclass constructor that calls inject() would reach this override and set this flag first.
   */
  public boolean injected;

  public Hilt_MapMainSlidingParkingView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingParkingView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingParkingView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // ClassCastException is thrown here if the view is not a GeneratedComponentManagerHolder or
      // if the component lacks this injector interface.
      MapMainSlidingParkingView__GeneratedInjector generatedInjector = ((MapMainSlidingParkingView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingParkingView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingParkingView_ uncheckedThis = UnsafeCasts.<MapMainSlidingParkingView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingParkingView_(uncheckedThis);
    }
  }
}
