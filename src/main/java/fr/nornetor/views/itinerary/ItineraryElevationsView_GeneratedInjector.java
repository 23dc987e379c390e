/*
 * Entry point interface that Hilt uses, inside the view component, to inject the fields of an
 * ItineraryElevationsView instance.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ItineraryElevationsView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ItineraryElevationsView_GeneratedInjector {
  void injectItineraryElevationsView(ItineraryElevationsView itineraryElevationsView);
}
