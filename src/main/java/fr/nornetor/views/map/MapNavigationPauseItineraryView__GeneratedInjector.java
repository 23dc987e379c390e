/*
 * Hilt entry point in ViewComponent through which the view component injects a
 * MapNavigationPauseItineraryView_, the class named by @OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationPauseItineraryView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapNavigationPauseItineraryView__GeneratedInjector {
  void injectMapNavigationPauseItineraryView_(
      MapNavigationPauseItineraryView_ mapNavigationPauseItineraryView);
}
