/*
 * Maps UserStats to and from a JSON object whose only field is the total distance, under the key
 * "distance_total". Other keys in incoming JSON are skipped, so extra statistics are ignored
 * rather than failing the read. On a read failure the exception goes to ExceptionsHandler and null
 * is returned; on a write failure it is reported and write returns normally.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.UserStats;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserStatsGsonAdapter extends TypeAdapter<UserStats> {

    public static UserStatsGsonAdapter instance = null;

    public static UserStatsGsonAdapter getInstance() {
        if(instance==null) instance = new UserStatsGsonAdapter();
        return instance;
    }

    @Override
    public UserStats read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserStats result = new UserStats();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()){
                    // The JSON name distance_total maps to the field totalDistance and is read as
                    // an int. When the key is absent, the field keeps its UserStats default.
                    case "distance_total": result.totalDistance = GsonAdapterUtils.getInt(in); break;
                    default: in.skipValue();
                }
            }
            in.endObject();

            return result;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final UserStats model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("distance_total").value(model.totalDistance);
            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
