/*
 * Injects the members added by this subclass as it is built. Each constructor calls the overridden
 * inject(), and the injected flag limits this to a single injection.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpDescriptionView_ extends SlideUpDescriptionView {
  public boolean injected;

  public Hilt_SlideUpDescriptionView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpDescriptionView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpDescriptionView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injector is called. A repeated or nested call therefore returns
      // at once, and a failed injection is not retried on later calls.
      injected = true;
      ((SlideUpDescriptionView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpDescriptionView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpDescriptionView_((SlideUpDescriptionView_) UnsafeCasts.<Hilt_SlideUpDescriptionView_>unsafeCast(this));
    }
  }
}
