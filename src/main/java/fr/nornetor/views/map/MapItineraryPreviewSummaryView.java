/*
 * A view whose single action, backToItinerary, posts a CancelItineraryPreviewEvent on the
 * inherited bus. It keeps no state of its own, so any visible effect comes from the bus
 * subscribers.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.map.events.CancelItineraryPreviewEvent;

@AndroidEntryPoint
public class MapItineraryPreviewSummaryView extends Hilt_MapItineraryPreviewSummaryView {

  /*************************************
   * LIFECYCLE
   */

  public MapItineraryPreviewSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  /*************************************
   * METHODS
   */

  public void backToItinerary() {
    // Notify listeners that the itinerary preview is cancelled
    bus.post(new CancelItineraryPreviewEvent());
  }
}
