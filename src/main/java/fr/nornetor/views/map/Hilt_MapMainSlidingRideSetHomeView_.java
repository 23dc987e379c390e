/*
 * Injects a MapMainSlidingRideSetHomeView_ into its own injector interface. The single constructor
 * runs the MapMainSlidingRideSetHomeView constructor and then calls inject(). The override gets
 * the component by casting this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingRideSetHomeView_ extends MapMainSlidingRideSetHomeView {
  /**
   * A superclass constructor that calls inject() reaches this override and sets this flag. The
   * later call from this constructor then returns at once.
   */
  public boolean injected;

  public Hilt_MapMainSlidingRideSetHomeView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // ClassCastException results if the view or its component does not have the expected type.
      MapMainSlidingRideSetHomeView__GeneratedInjector generatedInjector = ((MapMainSlidingRideSetHomeView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingRideSetHomeView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingRideSetHomeView_ uncheckedThis = UnsafeCasts.<MapMainSlidingRideSetHomeView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideSetHomeView_(uncheckedThis);
    }
  }
}
