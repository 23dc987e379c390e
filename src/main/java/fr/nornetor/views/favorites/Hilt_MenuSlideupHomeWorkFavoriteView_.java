/*
 * Adds an injection pass for MenuSlideupHomeWorkFavoriteView_, reaching the Hilt component through
 * GeneratedComponentManagerHolder and casting it to
 * MenuSlideupHomeWorkFavoriteView__GeneratedInjector.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MenuSlideupHomeWorkFavoriteView_ extends MenuSlideupHomeWorkFavoriteView {
  public boolean injected;

  public Hilt_MenuSlideupHomeWorkFavoriteView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MenuSlideupHomeWorkFavoriteView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MenuSlideupHomeWorkFavoriteView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // The superclass constructor's inject() call dispatches here, so the flag is already true when
    // the call after super(...) runs.
    if (!injected) {
      injected = true;
      ((MenuSlideupHomeWorkFavoriteView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectMenuSlideupHomeWorkFavoriteView_(UnsafeCasts.<MenuSlideupHomeWorkFavoriteView_>unsafeCast(this));
    }
  }
}
