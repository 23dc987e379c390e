/*
 * Declares, for Hilt's ViewComponent, the entry-point method through which a
 * MapNavigationInstructionsPageView receives its injected fields; OriginatingElement ties it to
 * that class.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationInstructionsPageView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationInstructionsPageView_GeneratedInjector {
  void injectMapNavigationInstructionsPageView(
      MapNavigationInstructionsPageView mapNavigationInstructionsPageView);
}
