/*
 * Hilt entry point installed in the view component, declaring the injection method for
 * MapNavigationFullscreenTextualView_, the subclass that inflates and binds the textual layout.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationFullscreenTextualView_.class
)
@GeneratedEntryPoint
public interface MapNavigationFullscreenTextualView__GeneratedInjector {
  void injectMapNavigationFullscreenTextualView_(MapNavigationFullscreenTextualView_ mapNavigationFullscreenTextualView);
}
