/*
 * Contract for downloading GPX files for an itinerary, a saved itinerary, or a user trace
 * identified by its id and a date string.
 */
package fr.nornetor.core.common.webservices;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;

public interface FileDownloadManager {

    void downloadItineraryGpx (Itinerary itinerary);

    void downloadSavedItineraryGpx (SavedItinerary savedItinerary);

    void downloadUserTraceGpx (long traceId, String traceDate);

}
