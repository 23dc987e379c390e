/*
 * Parses one JSON object from an autocomplete response into a NornetorAutoCompleteResult with
 * Gson's streaming reader, and never writes one. It reads the keys main_text, secondary_text,
 * distance and location, and skips every other key. Any exception while reading goes to
 * ExceptionsHandler and makes the result null, so callers get either a full object or null. One
 * shared instance is handed out through getInstance.
 */
package fr.nornetor.core.geolocation.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult;

import java.io.IOException;

public class AutoCompleteResultGsonAdapter extends TypeAdapter<NornetorAutoCompleteResult> {

    public static AutoCompleteResultGsonAdapter instance;

    /**
     * Creates the shared adapter on the first call and returns that same object on every later
     * call.
     */
    public static AutoCompleteResultGsonAdapter getInstance() {
        if (instance == null) {
            instance = new AutoCompleteResultGsonAdapter();
        }
        return instance;
    }

    @Override
    public NornetorAutoCompleteResult read(final JsonReader in) throws IOException {

        try {
            // A JSON null is consumed with skipValue so the reader moves past it, and it maps to a
            // null result.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // These are the values a result gets when its key is absent: distance 0, the rest
            // null.
            long distance = 0;
            String mainText = null;
            String secondaryText = null;
            GeoPoint pos = null;

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "main_text":
                        mainText = GsonAdapterUtils.getString(in);
                        break;
                    case "secondary_text":
                        secondaryText = GsonAdapterUtils.getString(in);
                        break;
                    case "distance":
                        // The value is read as an int and widened into the long field.
                        distance = GsonAdapterUtils.getInt(in);
                        break;
                    case "location":
                        try {
                            // The location must be a two-number array with longitude first, so
                            // [2.35, 48.85] gives lon 2.35 and lat 48.85.
                            in.beginArray();
                            final double lon = GsonAdapterUtils.getDouble(in);
                            final double lat = GsonAdapterUtils.getDouble(in);
                            in.endArray();
                            pos = new GeoPoint(lon, lat);
                        } catch (Exception e) {
                            // A malformed location is reported and pos keeps its earlier value,
                            // null unless set by an earlier location key, without failing the
                            // whole object.
                            ExceptionsHandler.handle(e);
                            in.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys must still be consumed, or the next nextName call would
                        // land on a value instead of a name.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return new NornetorAutoCompleteResult(distance, mainText, secondaryText, pos);

        } catch (Exception e) {
            // A failure anywhere in the object is reported and drops the whole result.
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final NornetorAutoCompleteResult model) throws IOException {
        // Serializing is not supported: any attempt to write this type fails with an IOException.
        throw new IOException("Should not write NornetorAutoCompleteResult to json");
    }

}
