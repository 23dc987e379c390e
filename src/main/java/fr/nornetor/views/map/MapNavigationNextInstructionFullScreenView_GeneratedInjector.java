/*
 * Hilt entry point installed in the view component for the base full-screen view. Its one method
 * lets Hilt inject that view's fields when the view is created.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationNextInstructionFullScreenView.class
)
public interface MapNavigationNextInstructionFullScreenView_GeneratedInjector {
  void injectMapNavigationNextInstructionFullScreenView(
      MapNavigationNextInstructionFullScreenView mapNavigationNextInstructionFullScreenView);
}
