/*
 * Hilt entry point in the view component used to inject the MapCenterToLocationView_ subclass,
 * separate from the one for its parent class.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapCenterToLocationView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapCenterToLocationView__GeneratedInjector {
  void injectMapCenterToLocationView_(MapCenterToLocationView_ mapCenterToLocationView);
}
