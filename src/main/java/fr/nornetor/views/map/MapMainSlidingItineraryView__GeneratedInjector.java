/*
 * Declares a Hilt entry point installed in ViewComponent whose one method injects
 * MapMainSlidingItineraryView_; OriginatingElement ties this generated interface to that class.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainSlidingItineraryView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapMainSlidingItineraryView__GeneratedInjector {
  void injectMapMainSlidingItineraryView_(MapMainSlidingItineraryView_ mapMainSlidingItineraryView);
}
