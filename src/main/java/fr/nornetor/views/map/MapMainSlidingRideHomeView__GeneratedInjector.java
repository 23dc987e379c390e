/*
 * Hilt entry point installed in ViewComponent whose single method injects a
 * MapMainSlidingRideHomeView_, the inflating subclass named as its originating element.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingRideHomeView_.class
)
public interface MapMainSlidingRideHomeView__GeneratedInjector {
  void injectMapMainSlidingRideHomeView_(MapMainSlidingRideHomeView_ mapMainSlidingRideHomeView_);
}
