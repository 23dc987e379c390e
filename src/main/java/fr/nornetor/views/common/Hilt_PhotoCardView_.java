/*
 * Injects a PhotoCardView_ through its own entry point, overriding the parent's inject, so the
 * superclass constructors already run this version. The injected flag has no initializer, so the
 * value set then survives and the constructor calls here are skipped.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PhotoCardView_ extends PhotoCardView {
  public boolean injected;

  public Hilt_PhotoCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_PhotoCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PhotoCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PhotoCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectPhotoCardView_(UnsafeCasts.<PhotoCardView_>unsafeCast(this));
    }
  }
}
