/*
 * Hilt entry point installed in the ViewComponent. The container uses its one method to inject the
 * dependencies of a MapMainSlidingRideSetHomeView_, the subclass that inflates the layout.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingRideSetHomeView_.class
)
public interface MapMainSlidingRideSetHomeView__GeneratedInjector {
  void injectMapMainSlidingRideSetHomeView_(MapMainSlidingRideSetHomeView_ mapMainSlidingRideSetHomeView_);
}
