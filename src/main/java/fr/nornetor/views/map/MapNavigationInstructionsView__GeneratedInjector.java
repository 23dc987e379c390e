/*
 * Hilt entry point in the view component whose single method injects a
 * MapNavigationInstructionsView_ instance, the subclass that binds views and routes handlers to
 * the main thread.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationInstructionsView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationInstructionsView__GeneratedInjector {
  void injectMapNavigationInstructionsView_(MapNavigationInstructionsView_ mapNavigationInstructionsView);
}
