/*
 * Injects a SlideUpUserTripListView subclass through Hilt once, straight after its superclass
 * constructor returns.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpUserTripListView_ extends SlideUpUserTripListView {
  public boolean injected;

  public Hilt_SlideUpUserTripListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpUserTripListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpUserTripListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // An inject() call from a superclass constructor reaches this override. The flag has no
    // initializer, so that true survives and the constructor's own call returns without injecting
    // twice.
    if (!injected) {
      injected = true;
      ((SlideUpUserTripListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpUserTripListView_(UnsafeCasts.<SlideUpUserTripListView_>unsafeCast(this));
    }
  }
}
