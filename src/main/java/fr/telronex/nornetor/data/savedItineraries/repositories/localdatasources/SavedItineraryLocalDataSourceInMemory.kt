/*
 * Holds saved itineraries in a map keyed by id and serves as the local source. Replacing the whole
 * list, adding and updating all write by id, so a later item with an existing id overwrites the
 * earlier one, and deleting an absent id does nothing.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources

import fr.telronex.nornetor.data.savedItineraries.SavedItinerary

class SavedItineraryLocalDataSourceInMemory: SavedItineraryLocalDataSource {

    private var savedItineraryMap: MutableMap<Int, SavedItinerary> = mutableMapOf()

    override fun getSavedItineraries(): List<SavedItinerary> {
        return if (!savedItineraryMap.isEmpty()) {
            savedItineraryMap.values.toList()
        } else {
            emptyList()
        }
    }

    override fun createSavedItineraries(savedItineraries: List<SavedItinerary>) {
        // Clearing first makes the map hold exactly the given list, dropping any entries that are
        // not in it.
        savedItineraryMap.clear()
        savedItineraries. forEach { savedItinerary ->
            savedItineraryMap[savedItinerary.id] = savedItinerary
        }
    }

    override fun addSavedItinerary(savedItinerary: SavedItinerary) {
        savedItineraryMap[savedItinerary.id] = savedItinerary
    }

    override fun updateSavedItinerary(savedItinerary: SavedItinerary) {
        savedItineraryMap[savedItinerary.id] = savedItinerary
    }

    override fun deleteSavedItinerary(id: Int) {
        savedItineraryMap.remove(id)
    }
}
