/*
 * Hilt entry point in ViewComponent whose single method injects a MapMainSlidingRideHomeView, the
 * class given as its originating element.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingRideHomeView.class
)
public interface MapMainSlidingRideHomeView_GeneratedInjector {
  void injectMapMainSlidingRideHomeView(MapMainSlidingRideHomeView mapMainSlidingRideHomeView);
}
