/*
 * Hilt entry point in the view component declaring the method that injects dependencies into a
 * MapLayersView, the class named by OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapLayersView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapLayersView_GeneratedInjector {
  void injectMapLayersView(MapLayersView mapLayersView);
}
