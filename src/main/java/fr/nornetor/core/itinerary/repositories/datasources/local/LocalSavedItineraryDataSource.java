/*
 * Local store of saved itineraries: favorites listing and checks, lookups by id or computed route
 * id, adding, removing, and clearing user-related entries.
 */
package fr.nornetor.core.itinerary.repositories.datasources.local;

import fr.nornetor.core.itinerary.SavedItinerary;

import java.util.List;

public interface LocalSavedItineraryDataSource {
    boolean hasFavorites();

    List<SavedItinerary> allFavorites();

    boolean exist(String id);

    boolean existComputedRoute(String computedRoutedId);

    void add(SavedItinerary savedItinerary);

    SavedItinerary get(String id, boolean restricted);

    SavedItinerary get(String id);

    void remove(String id);

    void clearUserRelated();

}
