/*
 * Hilt entry point, installed in the view component, through which MapNavigationDemoToolsView_
 * instances get their fields injected by the component's injectMapNavigationDemoToolsView_.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationDemoToolsView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationDemoToolsView__GeneratedInjector {
  void injectMapNavigationDemoToolsView_(MapNavigationDemoToolsView_ mapNavigationDemoToolsView);
}
