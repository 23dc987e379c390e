/*
 * Runs Hilt field injection for a SlideUpUserPoiAnnotationListView subclass once, after each
 * superclass constructor returns.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpUserPoiAnnotationListView_ extends SlideUpUserPoiAnnotationListView {
  public boolean injected;

  public Hilt_SlideUpUserPoiAnnotationListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpUserPoiAnnotationListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpUserPoiAnnotationListView_(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // A superclass constructor's inject() call dispatches to this override. The flag has no
    // initializer, so the true set then persists and this constructor's call does nothing. The
    // holder cast needs a superclass that implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((SlideUpUserPoiAnnotationListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSlideUpUserPoiAnnotationListView_(UnsafeCasts.<SlideUpUserPoiAnnotationListView_>unsafeCast(this));
    }
  }
}
