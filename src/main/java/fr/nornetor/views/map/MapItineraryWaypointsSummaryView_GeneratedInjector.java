/*
 * Declares a Hilt entry point, installed in the view component, through which the summary view's
 * fields are injected.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the Hilt member injector.
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapItineraryWaypointsSummaryView.class
)
public interface MapItineraryWaypointsSummaryView_GeneratedInjector {
  void injectMapItineraryWaypointsSummaryView(MapItineraryWaypointsSummaryView mapItineraryWaypointsSummaryView);
}
