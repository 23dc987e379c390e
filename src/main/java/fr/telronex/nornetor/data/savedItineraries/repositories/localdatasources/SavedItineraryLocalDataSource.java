/*
 * Local store of saved itineraries: add or update one, delete by int id, bulk create and read back
 * the full list.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources;

import fr.telronex.nornetor.data.savedItineraries.SavedItinerary;

import java.util.List;

public interface SavedItineraryLocalDataSource {
    void addSavedItinerary(SavedItinerary itinerary);

    void createSavedItineraries(List<SavedItinerary> itineraries);

    void deleteSavedItinerary(int id);

    List<SavedItinerary> getSavedItineraries();

    void updateSavedItinerary(SavedItinerary itinerary);
}
