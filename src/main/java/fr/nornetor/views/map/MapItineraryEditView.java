/*
 * Holds the itinerary picked for editing and, on request, posts an OnEditItineraryEvent carrying
 * it on the bus.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.views.map.events.OnEditItineraryEvent;

@AndroidEntryPoint
public class MapItineraryEditView extends fr.nornetor.views.map.Hilt_MapItineraryEditView {

    public Itinerary selectedItinerary;

    // PUBLIC METHODS

    public MapItineraryEditView(Context context) {
        super(context);
    }

    public MapItineraryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void editItinerary() {
        // The event carries whatever selectedItinerary holds at call time, which is null until
        // setSelectedItinerary has been called.
        bus.post(new OnEditItineraryEvent(selectedItinerary));
    }

    public void setSelectedItinerary(Itinerary itinerary) {
        this.selectedItinerary = itinerary;
    }

}
