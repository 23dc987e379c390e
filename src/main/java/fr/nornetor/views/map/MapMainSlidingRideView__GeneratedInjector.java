/*
 * Hilt entry point in the view component used to inject the subclass MapMainSlidingRideView_
 * itself.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapMainSlidingRideView_.class)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapMainSlidingRideView__GeneratedInjector {
  void injectMapMainSlidingRideView_(MapMainSlidingRideView_ mapMainSlidingRideView);
}
