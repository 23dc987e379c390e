/*
 * Writes a WeatherOnRouteRequest as a JSON object with a geometry key and a saved_itinerary_id
 * key. A null model becomes JSON null. Any exception while writing goes to ExceptionsHandler and
 * is not rethrown, so the output can stop partway through the object. getInstance shares one
 * adapter, created on first use.
 */
package fr.nornetor.core.weather.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.weather.WeatherOnRouteRequest;

import java.io.IOException;

public class WeatherOnRouteRequestGsonAdapter extends TypeAdapter<WeatherOnRouteRequest> {

    public static WeatherOnRouteRequestGsonAdapter instance;

    public static WeatherOnRouteRequestGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WeatherOnRouteRequestGsonAdapter();
        }
        return instance;
    }

    @Override
    public WeatherOnRouteRequest read(final JsonReader in) throws IOException {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public void write(final JsonWriter out, final WeatherOnRouteRequest model) throws IOException {
        try {
            // The null check comes before beginObject, so a null request is written as a bare null
            // instead of an empty object.
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("geometry").value(model.getGeometry());
            // Wire names differ from the getters: savedItineraryId is sent under the snake_case
            // key.
            out.name("saved_itinerary_id").value(model.getSavedItineraryId());
            out.endObject();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

}
