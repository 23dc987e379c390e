/*
 * Reads per-road-type distance figures from a JSON object into RoadTypeDistances, each as an int:
 * discouraged, recommended and normal roads, plus a total. ItinerarySectionListGsonAdapter sums
 * that total to place sections along the itinerary. Unknown keys are skipped, and a JSON null
 * gives null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.RoadTypeDistances;

import java.io.IOException;

/**
 * Gson adapter for {@link RoadTypeDistances} class
 */
public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {


    // ===================== \\
    // === Constructors === \\
    // ===================== \\

    public static RoadTypeDistancesGsonAdapter getInstance() {
        // Lazy creation: the instance is built on the first call while it is null and reused
        // afterwards.
        if (instance == null) {
            instance = new RoadTypeDistancesGsonAdapter();
        }
        return instance;
    }


    // =================================== \\
    // === Override TypeAdapter methods === \\
    // =================================== \\

    @Override
    public RoadTypeDistances read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            // The null token is consumed so the enclosing object loop can read its next name.
            in.skipValue();
            return null;
        }

        // Keys missing from the JSON leave the defaults of a new RoadTypeDistances.
        RoadTypeDistances roadTypeDistances = new RoadTypeDistances();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "discouragedRoads":
                    roadTypeDistances.discouragedRoads = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "recommendedRoads":
                    roadTypeDistances.recommendedRoads = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "normalRoads":
                    roadTypeDistances.normalRoads = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "total":
                    // total is taken as given in the JSON; it is not computed from the three
                    // road-type figures here.
                    roadTypeDistances.total = GsonTypeAdapterUtils.getInt(in);
                    break;

                default:
                    // The whole unknown value is skipped, nested or not, so parsing stays aligned.
                    in.skipValue();
            }
        }
        in.endObject();

        return roadTypeDistances;
    }

    @Override
    public void write(JsonWriter out, RoadTypeDistances roadTypeDistances) throws IOException {
        throw new IOException("Not implemented yet !");
    }


    // ==================== \\
    // === Static fields === \\
    // ==================== \\

    // Instance
    public static RoadTypeDistancesGsonAdapter instance;
}
