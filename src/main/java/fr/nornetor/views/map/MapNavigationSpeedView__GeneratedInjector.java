/*
 * Declares the Hilt entry point in ViewComponent for MapNavigationSpeedView_, separate from the
 * parent's, so the subclass that adds view binding can also be injected.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationSpeedView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationSpeedView__GeneratedInjector {
  void injectMapNavigationSpeedView_(MapNavigationSpeedView_ mapNavigationSpeedView_);
}
