/*
 * Hilt entry point, installed in the view component, that declares member injection for the
 * MapMainSlidingItineraryEditView_ subclass.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainSlidingItineraryEditView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapMainSlidingItineraryEditView__GeneratedInjector {
  /**
   * Injects members into the given subclass instance.
   */
  void injectMapMainSlidingItineraryEditView_(
      MapMainSlidingItineraryEditView_ mapMainSlidingItineraryEditView);
}
