/*
 * Hilt entry point in ViewComponent through which the view component injects a
 * MapNavigationRecenterView_, the class named by @OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationRecenterView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapNavigationRecenterView__GeneratedInjector {
  void injectMapNavigationRecenterView_(MapNavigationRecenterView_ mapNavigationRecenterView);
}
