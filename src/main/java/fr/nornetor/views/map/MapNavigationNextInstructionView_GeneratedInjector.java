/*
 * Hilt entry point in the view component whose one method injects the fields of the base
 * next-instruction view.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationNextInstructionView.class
)
public interface MapNavigationNextInstructionView_GeneratedInjector {
  void injectMapNavigationNextInstructionView(
      MapNavigationNextInstructionView mapNavigationNextInstructionView);
}
