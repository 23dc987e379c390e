/*
 * Reads a BikeStationProvider from a JSON object through the streaming reader, copying five known
 * members into its fields and skipping any other member. A JSON null gives null. On an exception,
 * the error is passed to ExceptionsHandler, the open object's leftover members are skipped, the
 * object is closed, and null is returned instead of a partial provider. The shared instance comes
 * from getInstance, and write refuses with an IOException.
 */
package fr.nornetor.core.bikestations.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class BikeStationProviderGsonAdapter extends TypeAdapter<BikeStationProvider> {

    public static BikeStationProviderGsonAdapter getInstance() {
        if (instance == null) {
            instance = new BikeStationProviderGsonAdapter();
        }
        return instance;
    }

    @Override
    public BikeStationProvider read(JsonReader in) throws IOException {
        boolean insideObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            BikeStationProvider p = new BikeStationProvider();
            in.beginObject();
            insideObject = true;
            while (in.hasNext()) {
                // An absent member leaves its field at the value the constructor set; geoAgglo is
                // read as an int, while id is read as a long.
                switch (in.nextName()) {
                    case "id":
                        p.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "name":
                        p.name = GsonAdapterUtils.getString(in);
                        break;
                    case "logo":
                        p.logo = GsonAdapterUtils.getString(in);
                        break;
                    case "geoAgglo":
                        p.geoAgglo = GsonAdapterUtils.getInt(in);
                        break;
                    case "bssName":
                        p.bssName = GsonAdapterUtils.getString(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Consuming the closing brace here leaves the reader just past this object, ready for
            // the next value in the enclosing array or object.
            in.endObject();
            return p;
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
        // Reached only through the catch, so callers get null both for a JSON null and for an
        // object that failed to parse.
        return null;
    }

    @Override
    public void write(JsonWriter out, BikeStationProvider model) throws IOException {
        throw new IOException("Should not write BikeStationProvider to json");
    }

    public static BikeStationProviderGsonAdapter instance;

}
