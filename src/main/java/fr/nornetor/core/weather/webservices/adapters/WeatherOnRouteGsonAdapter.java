/*
 * Turns a JSON object into a WeatherOnRoute that keeps only its "message" value. read returns null
 * for a JSON null. It also returns null for any exception while parsing, after passing the
 * exception to ExceptionsHandler, so callers get null rather than an error. getInstance hands out
 * one shared adapter, created on first use.
 */
package fr.nornetor.core.weather.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.weather.WeatherOnRoute;

import java.io.IOException;

public class WeatherOnRouteGsonAdapter extends TypeAdapter<WeatherOnRoute> {

    public static WeatherOnRouteGsonAdapter instance;

    public static WeatherOnRouteGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WeatherOnRouteGsonAdapter();
        }
        return instance;
    }

    @Override
    public WeatherOnRoute read(final JsonReader in) throws IOException {
        try {
            // The null token is consumed so the reader moves past it; without skipValue, the next
            // read would find it again.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            // Stays null when the key is absent, so {"other":1} yields a WeatherOnRoute whose
            // message is null.
            String message = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "message": message = GsonAdapterUtils.getString(in); break;
                    default: {
                        // skip unknown values
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            return new WeatherOnRoute(message);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final WeatherOnRoute model) throws IOException {
        throw new RuntimeException("Not implemented yet");
    }

}
