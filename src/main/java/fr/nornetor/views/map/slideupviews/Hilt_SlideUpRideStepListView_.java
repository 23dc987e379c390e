/*
 * Performs Hilt field injection once for a SlideUpRideStepListView subclass, right after each
 * superclass constructor.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpRideStepListView_ extends SlideUpRideStepListView {
  public boolean injected;

  public Hilt_SlideUpRideStepListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpRideStepListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpRideStepListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // A superclass constructor calling inject() reaches this override first. The flag has no
    // initializer, so that true is kept and the later call here returns without a second
    // injection.
    if (!injected) {
      injected = true;
      ((SlideUpRideStepListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpRideStepListView_(UnsafeCasts.<SlideUpRideStepListView_>unsafeCast(this));
    }
  }
}
