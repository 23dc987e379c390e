/*
 * Runs Hilt field injection for a SlideUpRideSetStepListView subclass from each constructor, once
 * per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpRideSetStepListView_ extends SlideUpRideSetStepListView {
  public boolean injected;

  public Hilt_SlideUpRideSetStepListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpRideSetStepListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpRideSetStepListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // An inject() call from a superclass constructor reaches this override. The flag has no
    // initializer, so the true set then survives and this constructor's call returns. The cast
    // fails if no superclass implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((SlideUpRideSetStepListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpRideSetStepListView_(UnsafeCasts.<SlideUpRideSetStepListView_>unsafeCast(this));
    }
  }
}
