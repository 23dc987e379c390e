/*
 * Hilt entry point in the view component declaring the method that injects dependencies into a
 * MapLayersView_, the class named by OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapLayersView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapLayersView__GeneratedInjector {
  void injectMapLayersView_(MapLayersView_ mapLayersView_);
}
