/*
 * Overrides inject() so FavoriteHomeAndWorkView_ goes to its own component injector, reached by
 * casting this object to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FavoriteHomeAndWorkView_ extends FavoriteHomeAndWorkView {
  /**
   * If a superclass constructor already called inject(), dispatch reached this override; with no
   * initializer the true set then survives, so this constructor's call does nothing.
   */
  public boolean injected;

  public Hilt_FavoriteHomeAndWorkView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_FavoriteHomeAndWorkView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_FavoriteHomeAndWorkView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FavoriteHomeAndWorkView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FavoriteHomeAndWorkView_>unsafeCast(this)).generatedComponent())
          .injectFavoriteHomeAndWorkView_(UnsafeCasts.<FavoriteHomeAndWorkView_>unsafeCast(this));
    }
  }
}
