/*
 * Injects a SlideUpRideSetListView subclass through Hilt once, right after its superclass
 * constructor finishes.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpRideSetListView_ extends SlideUpRideSetListView {
  public boolean injected;

  public Hilt_SlideUpRideSetListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpRideSetListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpRideSetListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // The component comes from casting this view to GeneratedComponentManagerHolder, so that
    // interface must be implemented somewhere up the superclass chain or a ClassCastException
    // follows. The flag makes repeat calls return at once.
    if (!injected) {
      injected = true;
      ((SlideUpRideSetListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpRideSetListView_(UnsafeCasts.<SlideUpRideSetListView_>unsafeCast(this));
    }
  }
}
