/*
 * Hilt entry point installed in the view component, declaring the injection method for
 * MapNavigationFullscreenTextualView, the class named as its origin.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationFullscreenTextualView.class
)
@GeneratedEntryPoint
public interface MapNavigationFullscreenTextualView_GeneratedInjector {
  void injectMapNavigationFullscreenTextualView(MapNavigationFullscreenTextualView mapNavigationFullscreenTextualView);
}
