/*
 * Declares the Hilt entry point, installed in the view component, through which that component
 * injects the fields of a MapDebugToolsView instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapDebugToolsView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapDebugToolsView_GeneratedInjector {
  void injectMapDebugToolsView(MapDebugToolsView mapDebugToolsView);

}
