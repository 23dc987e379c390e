/*
 * Hilt entry point, installed in the view component, exposing
 * injectMapNavigationFullscreenCompassView_ so the component can inject
 * MapNavigationFullscreenCompassView_, the subclass that inflates the layout.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationFullscreenCompassView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationFullscreenCompassView__GeneratedInjector {
  void injectMapNavigationFullscreenCompassView_(
      MapNavigationFullscreenCompassView_ mapNavigationFullscreenCompassView);
}
