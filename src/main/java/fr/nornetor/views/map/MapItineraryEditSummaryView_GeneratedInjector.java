/*
 * Declares the Hilt entry point, installed in the view component, through which a
 * MapItineraryEditSummaryView instance has its dependencies injected.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapItineraryEditSummaryView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapItineraryEditSummaryView_GeneratedInjector {
  void injectMapItineraryEditSummaryView(MapItineraryEditSummaryView mapItineraryEditSummaryView);
}
