/*
 * Reads a JSON array of itinerary sections, parsing each element with ItinerarySectionGsonAdapter,
 * then makes passes over the finished list. The first pass numbers the sections from 0 and notes
 * whether any BIKE section uses a SHARED bike type. If one does, the second pass rewrites
 * REACHED_YOUR_DESTINATION instructions to REACHED_THE_STATION in each BIKE section and in each
 * PEDESTRIAN section directly followed by a BIKE one. The last pass adds the total distances of
 * all earlier sections into each section's distanceFromItineraryStart and shifts each of its
 * elevations by that amount; it relies on the indices set in the first pass.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson adapter for ItinerarySection List class
 */
public class ItinerarySectionListGsonAdapter extends TypeAdapter<List<ItinerarySection>> {
    /**
     * The constructor is private, so code outside this class gets the adapter only through
     * getInstance.
     */
    private ItinerarySectionListGsonAdapter() {

    }

    public static ItinerarySectionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItinerarySection> read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        List<ItinerarySection> itinerarySectionList = new ArrayList<ItinerarySection>();

        in.beginArray();
        while (in.hasNext()) {
            // Each element consumes its own object from the array, and the list keeps the order of
            // the JSON array.
            itinerarySectionList.add(itinerarySectionGsonAdapter.read(in));
        }
        in.endArray();

        // Compute things

        // Set the index of each section
        int sectionIndex = 0;
        boolean itinerarySectionListUseSharedBike = false;
        for (ItinerarySection section : itinerarySectionList) {
            section.index = sectionIndex;
            sectionIndex++;

            // Check if the itinerarySectionList use shared bike or not
            if (!itinerarySectionListUseSharedBike && section.transportMode.equals("BIKE") && section.bikeDetails.bikeType.equals("SHARED")) {
                itinerarySectionListUseSharedBike = true;
            }
        }

        if (itinerarySectionListUseSharedBike) {
            // With a shared bike, the instructions of the BIKE sections and of the
            // PEDESTRIAN sections followed by a BIKE one are changed
            // from REACHED_YOUR_DESTINATION to REACHED_THE_STATION
            for (int i = 0; i < itinerarySectionList.size(); i++) {
                ItinerarySection currentSection = itinerarySectionList.get(i);
                ItinerarySection nextSection = null;
                // The last section has no successor, so nextSection stays null and a PEDESTRIAN
                // last section is left unchanged.
                if (i < itinerarySectionList.size() - 1) {
                    nextSection = itinerarySectionList.get(i + 1);
                }
                // && binds tighter than ||, so this reads as BIKE, or PEDESTRIAN followed by BIKE;
                // for PEDESTRIAN, BIKE, PEDESTRIAN, sections 0 and 1 are rewritten and section 2
                // is not.
                if (currentSection.transportMode.equals("BIKE")
                        || currentSection.transportMode.equals("PEDESTRIAN") && nextSection != null && nextSection.transportMode.equals("BIKE")) {
                    List<ItineraryInstruction> instructions = currentSection.getInstructions();
                    for (ItineraryInstruction instruction : instructions) {
                        if (instruction.type.equals("REACHED_YOUR_DESTINATION")) {
                            instruction.type = "REACHED_THE_STATION";

                        }
                    }
                }
            }
        }

        // Set references to the itinerary (distanceFromItineraryStart in section & elevation)
        for (ItinerarySection section1: itinerarySectionList) {
            for (ItinerarySection section2: itinerarySectionList) {
                if (section2.index < section1.index) {
                    // A section without distances adds nothing to the sections that follow it.
                    if (section2.getDistances() != null) {
                        section1.distanceFromItineraryStart += section2.getDistances().total;
                    }
                }
            }
            if (section1.getElevations() != null) {
                for (ItineraryElevation elevation: section1.getElevations()) {
                    // An elevation 250 into a section that starts at 1000 gets a
                    // distanceFromItineraryStart of 1250.
                    elevation.distanceFromItineraryStart = section1.distanceFromItineraryStart + elevation.distanceFromSectionStart;
                }
            }
        }

        return itinerarySectionList;
    }

    @Override
    public void write(JsonWriter out, List<ItinerarySection> itinerarySectionList) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    // Static fields
    public static ItinerarySectionListGsonAdapter instance;

    public static ItinerarySectionGsonAdapter itinerarySectionGsonAdapter = ItinerarySectionGsonAdapter.getInstance();
}
