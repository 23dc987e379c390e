/*
 * Declares a Hilt entry point installed in the view component, whose single method injects
 * dependencies into a MapItineraryWaypointsSummaryView_ instance named by OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapItineraryWaypointsSummaryView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapItineraryWaypointsSummaryView__GeneratedInjector {
  void injectMapItineraryWaypointsSummaryView_(
      MapItineraryWaypointsSummaryView_ mapItineraryWaypointsSummaryView);
}
