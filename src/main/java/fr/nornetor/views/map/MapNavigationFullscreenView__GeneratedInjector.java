/*
 * Hilt entry point installed in the view component; its single method injects the dependencies of
 * a MapNavigationFullscreenView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapNavigationFullscreenView_.class)
public interface MapNavigationFullscreenView__GeneratedInjector {
  void injectMapNavigationFullscreenView_(MapNavigationFullscreenView_ mapNavigationFullscreenView_);
}
