/*
 * Hilt entry point installed in the view component; its single method lets that component inject
 * the fields of a MapNavigationInstructionsView instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationInstructionsView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationInstructionsView_GeneratedInjector {
  void injectMapNavigationInstructionsView(MapNavigationInstructionsView mapNavigationInstructionsView);
}
