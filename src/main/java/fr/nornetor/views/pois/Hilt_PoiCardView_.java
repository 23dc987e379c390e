/*
 * Base of PoiCardView_ that injects members through the PoiCardView_ entry point instead of the
 * PoiCardView one. It overrides inject, so the call made in the parent constructor already reaches
 * this method.
 */
package fr.nornetor.views.pois;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PoiCardView_ extends PoiCardView {
  public boolean injected;

  public Hilt_PoiCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_PoiCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PoiCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // This field has no initializer, so the value set during the parent constructor survives; the
    // call in this class's constructor then finds it true and skips.
    if (!injected) {
      injected = true;
      ((PoiCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_PoiCardView_>unsafeCast(this)).generatedComponent()).injectPoiCardView_(UnsafeCasts.<PoiCardView_>unsafeCast(this));
    }
  }
}
