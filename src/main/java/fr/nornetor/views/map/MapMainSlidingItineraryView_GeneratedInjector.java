/*
 * Hilt entry point, installed in the view component, through which MapMainSlidingItineraryView
 * receives its injected members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainSlidingItineraryView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapMainSlidingItineraryView_GeneratedInjector {
  /**
   * Injects members into the given panel instance.
   */
  void injectMapMainSlidingItineraryView(MapMainSlidingItineraryView mapMainSlidingItineraryView);
}
