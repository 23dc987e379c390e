/*
 * Hilt entry point, installed in the view component, declaring the method that generated code
 * calls to inject a SavedItineraryWeatherAlertCardView_ instance with its dependencies.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SavedItineraryWeatherAlertCardView_.class
)
public interface SavedItineraryWeatherAlertCardView__GeneratedInjector {
  void injectSavedItineraryWeatherAlertCardView_(
      SavedItineraryWeatherAlertCardView_ savedItineraryWeatherAlertCardView);
}
