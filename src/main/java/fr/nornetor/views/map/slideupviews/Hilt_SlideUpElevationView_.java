/*
 * Injects this subclass's own members during construction through its overridden inject(), which
 * reaches the component via the holder interface.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpElevationView_ extends SlideUpElevationView {
  /**
   * Has no initializer. If a superclass constructor already ran the overridden inject(), the true
   * it set survives, so the constructor's call below skips a second injection.
   */
  public boolean injected;

  public Hilt_SlideUpElevationView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpElevationView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpElevationView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpElevationView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpElevationView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpElevationView_((SlideUpElevationView_) UnsafeCasts.<Hilt_SlideUpElevationView_>unsafeCast(this));
    }
  }
}
