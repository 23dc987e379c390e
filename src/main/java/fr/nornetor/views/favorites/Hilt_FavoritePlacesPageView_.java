/*
 * Adds an injection pass for FavoritePlacesPageView_, the subclass of FavoritePlacesPageView. Its
 * inject() reaches the same Hilt component through GeneratedComponentManagerHolder and casts it to
 * FavoritePlacesPageView__GeneratedInjector.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FavoritePlacesPageView_ extends FavoritePlacesPageView {
  public boolean injected;

  public Hilt_FavoritePlacesPageView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_FavoritePlacesPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_FavoritePlacesPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // The superclass constructor already calls inject(), which Java dispatches to this override,
    // so the flag is set inside super(...). The later inject() call then returns without doing any
    // work.
    if (!injected) {
      injected = true;
      ((FavoritePlacesPageView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectFavoritePlacesPageView_(UnsafeCasts.<FavoritePlacesPageView_>unsafeCast(this));
    }
  }
}
