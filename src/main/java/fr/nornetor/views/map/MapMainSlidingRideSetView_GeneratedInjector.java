/*
 * Hilt entry point installed in the ViewComponent. The container uses its one method to inject the
 * dependencies of a MapMainSlidingRideSetView into the view it is given.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingRideSetView.class
)
public interface MapMainSlidingRideSetView_GeneratedInjector {
  void injectMapMainSlidingRideSetView(MapMainSlidingRideSetView mapMainSlidingRideSetView);
}
