/*
 * Hilt entry point in ViewComponent through which the view component injects a
 * MapNavigationRecalculItineraryView_, the class that @OriginatingElement names.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationRecalculItineraryView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapNavigationRecalculItineraryView__GeneratedInjector {
  void injectMapNavigationRecalculItineraryView_(
      MapNavigationRecalculItineraryView_ mapNavigationRecalculItineraryView);
}
