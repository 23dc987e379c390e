package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

/**
 * GeoPoint GsonConverter
 * reading:  Gson extracts Json Data from the given type and invokes the read(JsonReader) method
 * writing:  Gson calls write(JsonWriter, Object) whenever it need to write values.
 */

public class GeoPointGsonConverter extends TypeAdapter<GeoPoint> {

    /**
     * Created on first use and then reused by every Gson built with it.
     */
    public static GeoPointGsonConverter instance;

    public static GeoPointGsonConverter getInstance() {
        if (instance == null) instance = new GeoPointGsonConverter();
        return instance;
    }

    @Override
    public GeoPoint read(final JsonReader in) throws IOException {

        // A point is a single JSON string "latitude;longitude", not an object.
        final String geoPointStr = in.nextString();

        // The text "null" mirrors what write emits for a missing point.
        if (Strings.isNullOrEmpty(geoPointStr) || geoPointStr.equalsIgnoreCase("null"))
            return null;

        final String[] separators = geoPointStr.split(";");
        return new GeoPoint(Double.parseDouble(separators[0]), Double.parseDouble(separators[1]));
    }

    @Override
    public void write(final JsonWriter out, final GeoPoint model) throws IOException {
        // Latitude 48.85 and longitude 2.35 are written as "48.85;2.35". A null point is written
        // as the string "null", which read turns back into null.
        if (model != null) out.value(model.getLatitude() + ";" + model.getLongitude());
        else out.value("null");
    }

}
