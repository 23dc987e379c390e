/*
 * Extends the generic itinerary renderer with paired show and clear calls for an instruction, an
 * edited itinerary, a preview and a flyover, each cleared by its own method.
 */
package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.views.map.NornetorMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link Itinerary}s.</p>
 */
public interface ItineraryMapViewRenderer extends MapViewModelRenderer<Itinerary> {

    NornetorMapView getMapView();

    void displaySecondaryDetails(List<Itinerary> itineraries);

    void displayItineraryInstruction(ItineraryInstruction itineraryInstruction);

    /**
     * Variant that also receives a list of GeoPoints alongside the instruction.
     */
    void displayItineraryInstruction(ItineraryInstruction itineraryInstruction, ArrayList<GeoPoint> geoPoints);

    void clearItineraryInstruction();

    /**
     * Overloads the inherited display(List) by also naming which of the itineraries is the
     * selected one.
     */
    void display(List<Itinerary> itineraries, String selectedItineraryId);

    void onItineraryEdit(Itinerary itinerary);

    void clearItineraryEdit();

    void displayPreview(Itinerary itineraries);

    void clearPreview();

    void displayFlyover(ItineraryRequest.Builder builder);

    void clearFlyover();
}
