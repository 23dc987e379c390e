/*
 * Writes a RouteReorderRequest as a JSON object with a "start" waypoint, an "end" waypoint and a
 * "steps" list, and delegates each value to the shared waypoint adapters. A null request is
 * written as a JSON null. Any exception raised while writing is wrapped in an IOException.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.RouteReorderRequest;

import java.io.IOException;

/**
 * A gson adapter for RouteReorderRequest class
 */
public class RouteReorderRequestGsonAdapter extends TypeAdapter<RouteReorderRequest> {

    // ===================== \\
    // === Constructors === \\
    // ===================== \\

    public static RouteReorderRequestGsonAdapter getInstance() {
        // Returns the shared adapter, creating it on the first call while instance is null.
        if (instance == null) {
            instance = new RouteReorderRequestGsonAdapter();
        }
        return instance;
    }

    // =================================== \\
    // === Override TypeAdapter methods === \\
    // =================================== \\

    @Override
    public RouteReorderRequest read(JsonReader in) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter out, RouteReorderRequest routeReorderRequest) throws IOException {
        try {
            // Handle null values
            if (routeReorderRequest == null) {
                // A null request becomes a JSON null rather than an empty object.
                out.nullValue();
                return;
            }

            // Inside the object, names and values must alternate, so each name is followed by
            // exactly one value written by a child adapter.
            out.beginObject();

            // start
            out.name("start");
            waypointGsonAdapter.write(out, routeReorderRequest.start);
            // end
            out.name("end");
            waypointGsonAdapter.write(out, routeReorderRequest.end);
            // route steps
            out.name("steps");
            // The steps list is written by the list adapter, which produces the JSON value that
            // follows "steps".
            waypointListGsonAdapter.write(out, routeReorderRequest.steps);

            out.endObject();
        } catch (Exception e) {
            // Every exception, including unchecked ones from the child adapters, is rethrown as
            // the IOException that the TypeAdapter signature declares, with the original kept as
            // its cause.
            throw new IOException(e);
        }
    }


    // ==================== \\
    // === Static fields === \\
    // ==================== \\

    // Instance
    public static RouteReorderRequestGsonAdapter instance;

    // Gson adapters
    public static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    /**
     * The waypoint adapters are fetched when this class is initialized, so both exist before the
     * first write.
     */
    public static WaypointGsonAdapter waypointGsonAdapter = WaypointGsonAdapter.getInstance();
}
