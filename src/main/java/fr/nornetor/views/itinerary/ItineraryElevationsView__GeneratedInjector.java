/*
 * Entry point interface through which Hilt, inside the view component, injects an
 * ItineraryElevationsView_ instance, the subclass that inflates the layout.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ItineraryElevationsView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ItineraryElevationsView__GeneratedInjector {
  void injectItineraryElevationsView_(ItineraryElevationsView_ itineraryElevationsView_);

}
