/*
 * Declares, for Hilt's ViewComponent, the entry-point method that injects a
 * MapNavigationInstructionsPageView_, the subclass that inflates and binds the page layout.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationInstructionsPageView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationInstructionsPageView__GeneratedInjector {
  void injectMapNavigationInstructionsPageView_(
      MapNavigationInstructionsPageView_ mapNavigationInstructionsPageView);
}
