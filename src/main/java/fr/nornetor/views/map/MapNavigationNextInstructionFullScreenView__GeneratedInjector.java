/*
 * Hilt entry point installed in the view component for
 * MapNavigationNextInstructionFullScreenView_. It exposes one method through which Hilt injects
 * that subclass's members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapNavigationNextInstructionFullScreenView_.class
)
public interface MapNavigationNextInstructionFullScreenView__GeneratedInjector {
  void injectMapNavigationNextInstructionFullScreenView_(
      MapNavigationNextInstructionFullScreenView_ mapNavigationNextInstructionFullScreenView);
}
