/*
 * Hilt entry point installed in the view component whose single method injects the dependencies of
 * a MapMainSlidingBikeStationView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapMainSlidingBikeStationView_.class)
@GeneratedEntryPoint
public interface MapMainSlidingBikeStationView__GeneratedInjector {
  void injectMapMainSlidingBikeStationView_(MapMainSlidingBikeStationView_ mapMainSlidingBikeStationView);
}
