/*
 * Overrides inject() so FavoriteBikeStationsPageView_ is handed to its own component injector. The
 * component is reached by casting this object to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FavoriteBikeStationsPageView_ extends FavoriteBikeStationsPageView {
  /**
   * If a superclass constructor already called inject(), dispatch reached this override; the field
   * has no initializer, so the true set then survives and the call here does nothing.
   */
  public boolean injected;

  public Hilt_FavoriteBikeStationsPageView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_FavoriteBikeStationsPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_FavoriteBikeStationsPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FavoriteBikeStationsPageView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FavoriteBikeStationsPageView_>unsafeCast(this)).generatedComponent())
          .injectFavoriteBikeStationsPageView_(UnsafeCasts.<FavoriteBikeStationsPageView_>unsafeCast(this));
    }
  }
}
