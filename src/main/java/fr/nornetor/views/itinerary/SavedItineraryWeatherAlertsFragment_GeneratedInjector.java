/*
 * Hilt entry point, installed in the fragment component, declaring the method that generated code
 * calls to inject a SavedItineraryWeatherAlertsFragment with its dependencies.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SavedItineraryWeatherAlertsFragment.class
)
public interface SavedItineraryWeatherAlertsFragment_GeneratedInjector {
  void injectSavedItineraryWeatherAlertsFragment(
      SavedItineraryWeatherAlertsFragment savedItineraryWeatherAlertsFragment);
}
