/*
 * Hilt entry point in the view component whose single method injects fields into a
 * MapCenterToLocationView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapCenterToLocationView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapCenterToLocationView_GeneratedInjector {
  void injectMapCenterToLocationView(MapCenterToLocationView mapCenterToLocationView);
}
