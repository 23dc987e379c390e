/*
 * Adds a second Hilt injection for SearchBikeStationPageView_ that runs at the end of each
 * constructor, after the superclass constructor has returned. This inject overrides the superclass
 * method and reaches the component through the GeneratedComponentManagerHolder interface rather
 * than through a manager field of its own.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SearchBikeStationPageView_ extends SearchBikeStationPageView {
  public boolean injected;

  public Hilt_SearchBikeStationPageView_(Context context, SearchFragmentViewModel viewModel) {
    super(context, viewModel);
    inject();
  }

  public Hilt_SearchBikeStationPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SearchBikeStationPageView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag makes repeated calls do nothing; the casts require this object to be a
      // GeneratedComponentManagerHolder and a SearchBikeStationPageView_.
      injected = true;
      ((SearchBikeStationPageView__GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchBikeStationPageView_(UnsafeCasts.<SearchBikeStationPageView_>unsafeCast(this));
    }
  }
}
