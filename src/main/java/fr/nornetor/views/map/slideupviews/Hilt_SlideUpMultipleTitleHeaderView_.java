/*
 * Injects this subclass's members as it is built. Each constructor calls the overridden inject(),
 * and the injected flag keeps it to a single injection.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpMultipleTitleHeaderView_ extends SlideUpMultipleTitleHeaderView {
  public boolean injected;

  public Hilt_SlideUpMultipleTitleHeaderView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpMultipleTitleHeaderView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpMultipleTitleHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // The body casts this to GeneratedComponentManagerHolder to reach the component. This requires
    // a superclass to implement that interface, or a ClassCastException is thrown during
    // construction.
    if (!injected) {
      injected = true;
      ((SlideUpMultipleTitleHeaderView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpMultipleTitleHeaderView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpMultipleTitleHeaderView_((SlideUpMultipleTitleHeaderView_) UnsafeCasts.<Hilt_SlideUpMultipleTitleHeaderView_>unsafeCast(this));
    }
  }
}
