/*
 * Contract for recording an itinerary request in a history store; it defines only adding, with no
 * read or removal.
 */
package fr.nornetor.core.itinerary.repositories;

import fr.nornetor.core.itinerary.ItineraryRequest;

public interface ItineraryRequestHistoryRepository {

    void add(ItineraryRequest request);

}
