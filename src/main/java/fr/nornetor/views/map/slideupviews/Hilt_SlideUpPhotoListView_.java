/*
 * Injects the members this subclass adds, during construction. Each constructor calls the
 * overridden inject(), which reaches the component through the holder interface.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpPhotoListView_ extends SlideUpPhotoListView {
  /**
   * Has no initializer. If a superclass constructor already ran the overridden inject(), its true
   * value is kept, so the constructor's own call does not inject again.
   */
  public boolean injected;

  public Hilt_SlideUpPhotoListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpPhotoListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpPhotoListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpPhotoListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpPhotoListView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpPhotoListView_((SlideUpPhotoListView_) UnsafeCasts.<Hilt_SlideUpPhotoListView_>unsafeCast(this));
    }
  }
}
