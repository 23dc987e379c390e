/*
 * Hilt entry point installed in the view component, through which a MapMainSlidingRideView
 * receives its injected fields.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapMainSlidingRideView.class)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapMainSlidingRideView_GeneratedInjector {
  void injectMapMainSlidingRideView(
      MapMainSlidingRideView mapMainSlidingRideView);
}
