/*
 * Reads and writes a JSON array of waypoints, delegating each element to the shared waypoint
 * adapter. A JSON null gives a null list rather than an empty one, while [] gives an empty list;
 * null elements are written and read back as null entries.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WaypointListGsonAdapter extends TypeAdapter<List<Waypoint>> {

	public static WaypointListGsonAdapter 		instance;
	
    /**
     * Resolved at class load, so the element adapter exists before any read or write.
     */
    public static WaypointGsonAdapter			waypointGsonAdapter		= WaypointGsonAdapter.getInstance();
   
	//---------------------------------------------------------
	private WaypointListGsonAdapter() {
        super();
	}	
	
	//---------------------------------------------------------
	public static WaypointListGsonAdapter getInstance() {
		if (null == instance) {
			instance	=	new WaypointListGsonAdapter();
		}
		return instance;
	}
		
	
	//---------------------------------------------------------
	@Override
	public List<Waypoint> read(JsonReader in) throws IOException {
		
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		
		List<Waypoint> waypoints 	=	new ArrayList<Waypoint>();

		in.beginArray();
		while (in.hasNext()) {
			waypoints.add(waypointGsonAdapter.read(in));
		}
		in.endArray();

		return waypoints;
	}
	
	@Override
	public void write(JsonWriter out, List<Waypoint> models) throws IOException {
		
		if (null == models) {
			out.nullValue();
			return;
		}
		
		out.beginArray();
		
		for (Waypoint waypoint : models)
		{
			waypointGsonAdapter.write(out, waypoint);
		}
		
		out.endArray();
	}

}
