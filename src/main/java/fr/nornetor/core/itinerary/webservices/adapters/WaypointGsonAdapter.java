/*
 * Converts a single waypoint to and from a JSON object with title, latitude and longitude. Reading
 * walks the object's properties one name at a time and fills a fresh Waypoint, so properties may
 * come in any order. Writing emits the three fields in a fixed order, and a JSON null maps to a
 * null Waypoint in both directions.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;

public class WaypointGsonAdapter extends TypeAdapter<Waypoint> {

	public static WaypointGsonAdapter				instance;
	
	//---------------------------------------------------------
	public WaypointGsonAdapter() {
        super();
	}	
	
	//---------------------------------------------------------
	public static WaypointGsonAdapter getInstance() {
		if (null == instance) {
			instance	=	new WaypointGsonAdapter();
		}
		return instance;
	}
		
	
	//---------------------------------------------------------
	@Override
	public Waypoint read(JsonReader in) throws IOException {

		// The null token is consumed here rather than only peeked, so an enclosing array or object
		// reader can move on to the next value.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		
		Waypoint waypoint 	=	new Waypoint();

		in.beginObject();
		while (in.hasNext()) {
			String name = in.nextName();
			switch (name) {				
			case "title": 
				waypoint.title		=	GsonTypeAdapterUtils.getString(in);
				break;

			case "latitude": 
				waypoint.latitude	=	GsonTypeAdapterUtils.getDouble(in);
				break;

			case "longitude": 
				waypoint.longitude	=	GsonTypeAdapterUtils.getDouble(in);
				break;

			// Skipping unknown names keeps parsing working when the payload carries extra
			// properties; absent ones leave the new Waypoint's defaults.
			default: // unknown property

				in.skipValue();
				break;
			}
		}
		in.endObject();
		
		return waypoint;
	}
	
	@Override
	public void write(JsonWriter out, Waypoint model) throws IOException {
		
		if (null == model) {
	        out.nullValue();
	        return;
	    }
		
        out.beginObject();

        out.name("title").value				(model.title);
        out.name("latitude").value    		(model.latitude);
        out.name("longitude").value			(model.longitude);
        
        out.endObject();
	}

}
