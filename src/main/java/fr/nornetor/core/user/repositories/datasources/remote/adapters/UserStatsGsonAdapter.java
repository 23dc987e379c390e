/*
 * Reads and writes UserStats as a JSON object whose only mapped key is "distance_total", an
 * integer held in totalDistance. Other keys in the input are skipped. A failure in read gives
 * null, and a failure in write is reported without being rethrown. The shared adapter comes from
 * getInstance.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.UserStats;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserStatsGsonAdapter extends TypeAdapter<UserStats> {

    // ================================================================================================
    // Attributes

    public static UserStatsGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static UserStatsGsonAdapter getInstance() {
        // Built on the first call and reused after that.
        if (instance == null) {
            instance = new UserStatsGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public UserStats read(JsonReader in) throws IOException {
        try {

            // A JSON null gives a null UserStats.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserStats user_stats = new UserStats();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "distance_total":
                        // The JSON key "distance_total" feeds the field totalDistance, and the
                        // value is stored as read with no conversion.
                        user_stats.totalDistance = GsonAdapterUtils.getInt(in);
                        break;

                    default:
                        in.skipValue(); // Needed for unknown JSON attribute to avoid JsonSyntaxException
                        break;
                }
            }
            in.endObject();

            return user_stats;
        } catch (Exception er) {
            // Any exception while reading is reported and yields null for the whole stats object.
            ExceptionsHandler.handle(er);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserStats value) throws IOException {
        try {

            // A null UserStats is written as JSON null, matching the null case in read.
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            // Written back under the same key that read expects, so a write followed by a read
            // keeps totalDistance.
            out.name("distance_total").value(value.totalDistance);

            out.endObject();

        } catch (Exception e) {
            // Write errors are passed to ExceptionsHandler and not rethrown.
            ExceptionsHandler.handle(e);
        }
    }

}
