/*
 * Runs a second Hilt injection for SearchRidePageView_ at the end of each constructor, after the
 * superclass has been built. Its inject overrides the superclass one and reaches the component
 * through the GeneratedComponentManagerHolder interface.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SearchRidePageView_ extends SearchRidePageView {
  public boolean injected;

  public Hilt_SearchRidePageView_(Context context, SearchRideFragmentViewModel viewModel) {
    super(context, viewModel);
    inject();
  }

  public Hilt_SearchRidePageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SearchRidePageView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Repeated calls do nothing once the flag is set; the casts require this object to be a
      // GeneratedComponentManagerHolder and a SearchRidePageView_.
      injected = true;
      ((SearchRidePageView__GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchRidePageView_(UnsafeCasts.<SearchRidePageView_>unsafeCast(this));
    }
  }
}
