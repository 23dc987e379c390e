/*
 * Injects the members this subclass adds, during construction. Each constructor calls the
 * overridden inject(), which reaches the component through the holder interface.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpActionView_ extends SlideUpActionView {
  /**
   * Left without an initializer. If a superclass constructor calls inject(), dispatch lands here
   * before this class's initializers run. An initializer would then reset the true set at that
   * point, and the constructor's own call would inject a second time.
   */
  public boolean injected;

  public Hilt_SlideUpActionView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpActionView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpActionView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpActionView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpActionView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpActionView_((SlideUpActionView_) UnsafeCasts.<Hilt_SlideUpActionView_>unsafeCast(this));
    }
  }
}
