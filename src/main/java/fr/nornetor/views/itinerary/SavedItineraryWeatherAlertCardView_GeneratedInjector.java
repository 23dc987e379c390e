/*
 * Declares the Hilt entry point, installed in ViewComponent, through which
 * SavedItineraryWeatherAlertCardView receives its injected fields, such as weatherAlertClient,
 * when the view is created.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SavedItineraryWeatherAlertCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SavedItineraryWeatherAlertCardView_GeneratedInjector {
  void injectSavedItineraryWeatherAlertCardView(
      SavedItineraryWeatherAlertCardView savedItineraryWeatherAlertCardView);
}
