/*
 * Converts a UserBikeStation to and from a JSON object whose only member, "bike_station_id",
 * carries the station id. write emits that single member, and read ignores every other member.
 * Null maps to JSON null in both directions, and exceptions in either direction are handed to
 * ExceptionsHandler.
 */
package fr.nornetor.core.bikestations.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Adapter for converting between JSON and user bike station.
 */
public class UserBikeStationGsonAdapter extends TypeAdapter<UserBikeStation> {

    /**
     * Get the singleton instance.
     *
     * @return singleton instance value
     */
    public static UserBikeStationGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserBikeStationGsonAdapter();
        }
        return instance;
    }

    @Override
    public UserBikeStation read(JsonReader in) throws IOException {
        boolean insideObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserBikeStation userBS = new UserBikeStation();
            in.beginObject();
            insideObject = true;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "bike_station_id":
                        // The snake_case key differs from the camelCase field name; write uses
                        // this same key.
                        userBS.idBikeStation = GsonAdapterUtils.getLong(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return userBS;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            if (insideObject) {
                // Skip the rest of the object so the reader ends after it.
                while (in.hasNext()) {
                    in.skipValue();
                }
                in.endObject();
            }
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, UserBikeStation model) throws IOException {
        try {
            // Writing JSON null keeps the output well formed where a station is absent, and read
            // turns that null back into null.
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("bike_station_id").value(model.idBikeStation);
            out.endObject();
        } catch (Exception e) {
            // The exception is handled here and not rethrown, so the caller sees write return
            // normally.
            ExceptionsHandler.handle(e);
        }
    }

    public static UserBikeStationGsonAdapter instance;

}
