/*
 * Injects the members added by this subclass during construction. Each constructor calls the
 * overridden inject(), which obtains the component through the holder interface.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpItineraryHeaderView_ extends SlideUpItineraryHeaderView {
  /**
   * Deliberately uninitialized. A superclass constructor that calls inject() reaches this override
   * before field initializers run; an initializer would clear the flag and allow a second
   * injection.
   */
  public boolean injected;

  public Hilt_SlideUpItineraryHeaderView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpItineraryHeaderView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpItineraryHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpItineraryHeaderView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpItineraryHeaderView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpItineraryHeaderView_((SlideUpItineraryHeaderView_) UnsafeCasts.<Hilt_SlideUpItineraryHeaderView_>unsafeCast(this));
    }
  }
}
