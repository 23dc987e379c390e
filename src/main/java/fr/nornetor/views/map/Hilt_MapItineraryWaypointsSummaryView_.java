/*
 * Injects MapItineraryWaypointsSummaryView_ during construction, overriding the inject step it
 * inherits.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapItineraryWaypointsSummaryView_. */
abstract class Hilt_MapItineraryWaypointsSummaryView_ extends MapItineraryWaypointsSummaryView {
  /**
   * Shadows the inherited field and has no initializer. If a superclass constructor calls
   * inject(), dispatch lands here first, and the true value set then survives, so the call below
   * is skipped.
   */
  public boolean injected;

  public Hilt_MapItineraryWaypointsSummaryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapItineraryWaypointsSummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapItineraryWaypointsSummaryView_>unsafeCast(this)).generatedComponent()).injectMapItineraryWaypointsSummaryView_((MapItineraryWaypointsSummaryView_) UnsafeCasts.<Hilt_MapItineraryWaypointsSummaryView_>unsafeCast(this));
    }
  }
}
