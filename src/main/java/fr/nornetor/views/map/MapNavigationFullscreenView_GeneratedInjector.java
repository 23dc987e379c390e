/*
 * Hilt entry point installed in the view component; its single method injects the dependencies of
 * a MapNavigationFullscreenView instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapNavigationFullscreenView.class)
public interface MapNavigationFullscreenView_GeneratedInjector {
  void injectMapNavigationFullscreenView(MapNavigationFullscreenView mapNavigationFullscreenView);
}
