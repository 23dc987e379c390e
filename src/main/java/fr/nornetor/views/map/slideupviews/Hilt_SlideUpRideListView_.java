/*
 * Performs one-time Hilt field injection for a SlideUpRideListView subclass from each of its
 * constructors.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpRideListView_ extends SlideUpRideListView {
  public boolean injected;

  public Hilt_SlideUpRideListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpRideListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpRideListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Any inject() call made by a superclass constructor dispatches here. The flag has no
    // initializer, so the true it sets then is kept, and the constructor's own call does nothing.
    if (!injected) {
      injected = true;
      ((SlideUpRideListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpRideListView_(UnsafeCasts.<SlideUpRideListView_>unsafeCast(this));
    }
  }
}
