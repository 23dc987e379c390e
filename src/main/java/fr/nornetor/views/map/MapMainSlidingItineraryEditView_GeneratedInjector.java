/*
 * Hilt entry point, installed in the view component, through which MapMainSlidingItineraryEditView
 * receives its injected members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainSlidingItineraryEditView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapMainSlidingItineraryEditView_GeneratedInjector {
  /**
   * Injects members into the given edit view instance.
   */
  void injectMapMainSlidingItineraryEditView(
      MapMainSlidingItineraryEditView mapMainSlidingItineraryEditView);
}
