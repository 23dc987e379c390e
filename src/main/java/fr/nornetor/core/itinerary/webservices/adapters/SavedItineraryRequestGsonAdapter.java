/*
 * Serializes a saved-itinerary request into a JSON object holding description, computedRouteId and
 * a waypoints array. The waypoint list is handed to the shared list adapter, and instances come
 * from a lazily created static singleton.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.SavedItineraryRequest;

import java.io.IOException;

public class SavedItineraryRequestGsonAdapter extends TypeAdapter<SavedItineraryRequest> {

	public static SavedItineraryRequestGsonAdapter 		instance;
	
    /**
     * Set when the class loads, which also makes the list adapter create its own waypoint adapter
     * through getInstance.
     */
    public static WaypointListGsonAdapter 		waypointListGsonAdapter		= WaypointListGsonAdapter.getInstance();
   
	//---------------------------------------------------------
	public SavedItineraryRequestGsonAdapter() {
        super();
	}	
	
	//---------------------------------------------------------
	public static SavedItineraryRequestGsonAdapter getInstance() {
		if (null == instance) {
			instance	=	new SavedItineraryRequestGsonAdapter();
		}
		return instance;
	}
		
	
	//---------------------------------------------------------
	@Override
	public SavedItineraryRequest read(JsonReader in) throws IOException {		
		throw new RuntimeException("Not implemented yet !");
	}
	
	@Override
	public void write(JsonWriter out, SavedItineraryRequest model) throws IOException {
		
		try {
			if (null == model) {
				out.nullValue();
				return;
			}
			
			out.beginObject();
			
			out.name("description").value		(model.description);			
			out.name("computedRouteId").value   (model.computedRouteId);			
			out.name("waypoints");
			waypointListGsonAdapter.write(out, model.waypoints);
			
			out.endObject();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

}
