/*
 * Carries an itinerary instruction and, optionally, its geometry as a list of geo points, both
 * held in public mutable fields.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItineraryInstruction;

import java.util.ArrayList;

public class ShowItineraryPreviewInstructionEvent {
    public ItineraryInstruction instruction;
    public ArrayList<GeoPoint> geometry;

    /**
     * This constructor leaves geometry null, so code reading the event must handle a missing
     * geometry.
     */
    public ShowItineraryPreviewInstructionEvent(ItineraryInstruction instruction) {
        this.instruction = instruction;
    }

    public ShowItineraryPreviewInstructionEvent(ItineraryInstruction instruction, ArrayList<GeoPoint> geometry) {
        this.instruction = instruction;
        this.geometry = geometry;
    }
}
