package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ItineraryInstructionCardView.class
)
@GeneratedEntryPoint
public interface ItineraryInstructionCardView_GeneratedInjector {
  /**
   * Injects dependencies into the Hilt-generated View.
   */
  void injectItineraryInstructionCardView(ItineraryInstructionCardView itineraryInstructionCardView);
}
