/*
 * Builds a SavedItinerary from one JSON string by parsing it twice with the shared Gson instance.
 * The first parse, as this payload, supplies computedRouteId, description and type; the second, as
 * an Itinerary, supplies id, endpoints, total distance and duration. The raw string is kept
 * unchanged as itinerary_json.
 */
package fr.nornetor.core.itinerary.webservices.payloads;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryType;

public class SavedItineraryPayload {

	public String 				computedRouteId;
	public String				description;
	public SavedItineraryType	type;
	
	public static SavedItinerary fromJson(String json) {
		
		SavedItineraryPayload payload 			= 	GsonWebservices.getInstance().fromJson	(json, SavedItineraryPayload.class);
		Itinerary 			  itinerary			=   GsonWebservices.getInstance().fromJson	(json, Itinerary.class);
		
		SavedItinerary		  result			= 	new SavedItinerary							();
						
		result.id									= itinerary.id;
		result.computedRoutedId						= payload.computedRouteId;
		result.start								= itinerary.getDeparture();
		result.end									= itinerary.getArrival();
		result.description							= payload.description;
		// Requires the parsed itinerary to carry a distances object; if it is missing, a
		// NullPointerException is thrown here.
		result.distance								= itinerary.distances.total;
		result.duration								= itinerary.duration;
		result.type									= payload.type;
		result.itinerary_json						= json;
		
		return result;
	}
	
}
