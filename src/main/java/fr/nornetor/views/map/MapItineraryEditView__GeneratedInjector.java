/*
 * Declares the Hilt entry point, installed in the view component, through which a
 * MapItineraryEditView_ instance has its dependencies injected.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapItineraryEditView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapItineraryEditView__GeneratedInjector {
  void injectMapItineraryEditView_(MapItineraryEditView_ mapItineraryEditView);
}
