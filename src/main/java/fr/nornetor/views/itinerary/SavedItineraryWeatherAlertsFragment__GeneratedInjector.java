/*
 * Hilt entry point, installed in the fragment component, declaring the method that generated code
 * calls to inject the SavedItineraryWeatherAlertsFragment_ subclass with its dependencies.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SavedItineraryWeatherAlertsFragment_.class
)
public interface SavedItineraryWeatherAlertsFragment__GeneratedInjector {
  void injectSavedItineraryWeatherAlertsFragment_(
      SavedItineraryWeatherAlertsFragment_ savedItineraryWeatherAlertsFragment);
}
