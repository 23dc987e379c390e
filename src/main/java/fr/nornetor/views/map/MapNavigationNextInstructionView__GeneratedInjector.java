/*
 * Hilt entry point in the view component for MapNavigationNextInstructionView_. It declares one
 * method that injects that subclass's members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationNextInstructionView_.class
)
public interface MapNavigationNextInstructionView__GeneratedInjector {
  void injectMapNavigationNextInstructionView_(
      MapNavigationNextInstructionView_ mapNavigationNextInstructionView);
}
