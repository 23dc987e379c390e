/*
 * Turns a JSON array of saved itineraries into SavedItinerary objects: Gson splits the outer
 * array, and each element, written back to text, goes to the payload's own parser.
 */
package fr.nornetor.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.SavedItineraryPayload;

import java.util.ArrayList;
import java.util.List;

public class SavedItineraries {

    public static @NotNull List<SavedItinerary> fromJson(String data) {
        Gson gson = new Gson();

        List<SavedItinerary> savedItineraryList = new ArrayList<>();

        // parse JSON with Gson
        JsonElement[] list = gson.fromJson(data, JsonElement[].class);

        // Null input gives null from Gson and so an empty list; a malformed array throws from
        // fromJson, outside the loop's handling.
        if (null == list) return savedItineraryList;

        // Build a List<SavedItinerary>
        for (JsonElement element : list) {
            // A failing element is reported and skipped and a null result dropped, so the others
            // still load.
            try {
                SavedItinerary itinerary = SavedItineraryPayload.Companion.fromJson(element.toString());

                if (null != itinerary) {
                    savedItineraryList.add(itinerary);
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
        }

        return savedItineraryList;
    }
}
