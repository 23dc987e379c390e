/*
 * Hilt entry point installed in ViewComponent; the view component implements its single method to
 * fill the injected fields of a MapNavigationPauseItineraryView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationPauseItineraryView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapNavigationPauseItineraryView_GeneratedInjector {
  void injectMapNavigationPauseItineraryView(
      MapNavigationPauseItineraryView mapNavigationPauseItineraryView);
}
