/*
 * Hilt entry point installed in the view component; its single method injects the dependencies of
 * a MapNavigationGetBackToItineraryView instance, the base view behind the rejoin arrow.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapNavigationGetBackToItineraryView.class)
public interface MapNavigationGetBackToItineraryView_GeneratedInjector {
  void injectMapNavigationGetBackToItineraryView(
      MapNavigationGetBackToItineraryView mapNavigationGetBackToItineraryView);
}
