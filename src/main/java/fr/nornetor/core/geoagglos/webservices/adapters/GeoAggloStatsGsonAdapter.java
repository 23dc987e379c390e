/*
 * Converts agglo statistics between JSON and GeoAggloStats, using the same five long-valued keys
 * for reading and writing. Unlike the geo-agglo adapter, read() does not rethrow. It reports the
 * exception, tries to consume the rest of the object and returns null, so a bad stats value can
 * leave the enclosing agglo with null stats instead of failing its parse.
 */
package fr.nornetor.core.geoagglos.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.geoagglos.GeoAggloStats;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class GeoAggloStatsGsonAdapter extends TypeAdapter<GeoAggloStats> {

    // Singleton
    public static GeoAggloStatsGsonAdapter instance;

    /**
     * Same lazy single-instance pattern as the geo-agglo adapter.
     */
    public static GeoAggloStatsGsonAdapter getInstance() {
        if (instance == null)
            instance = new GeoAggloStatsGsonAdapter();

        return instance;
    }

    @Override
    public GeoAggloStats read(final JsonReader reader) throws IOException {
        // Records whether beginObject has consumed the opening brace; the cleanup in the catch is
        // valid only then, since endObject without a matching beginObject would fail.
        boolean objectStarted = false;
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }
    
            GeoAggloStats geoAggloStats = new GeoAggloStats();
    
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }
            reader.beginObject();
            objectStarted = true;
    
            String name;
    
            // Unknown keys are skipped, and keys absent from the JSON keep the defaults set by new
            // GeoAggloStats().
            while (reader.hasNext()) {
                name = reader.nextName();
    
                switch (name) {
                    case "id" :
                        geoAggloStats.id = GsonAdapterUtils.getLong(reader);
                        break;
                    case "geoAgglo" :
                        geoAggloStats.geoAgglo = GsonAdapterUtils.getLong(reader);
                        break;
                    case "nbUsers" :
                        geoAggloStats.nbUsers = GsonAdapterUtils.getLong(reader);
                        break;
                    case "cyclabilityDistance" :
                        geoAggloStats.cyclabilityDistance = GsonAdapterUtils.getLong(reader);
                        break;
                    case "nbItineraries" :
                        geoAggloStats.nbItineraries = GsonAdapterUtils.getLong(reader);
                        break;
                    default :
                        reader.skipValue();
                        break;
                }
            }
    
            reader.endObject();
    
            return geoAggloStats;
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            // If skipping or endObject itself throws, that IOException leaves the method uncaught.
            // When the failure came before beginObject, nothing more is consumed and null is
            // returned.
            if (objectStarted) {
                // Skip what remains of the stats object so the enclosing parse stays aligned.
                while (reader.hasNext())
                    reader.skipValue();
                reader.endObject();
            }
        }
        return null;
    }

    @Override
    public void write(final JsonWriter writer, final GeoAggloStats geoAggloStats) throws IOException {
        try {
            writer.beginObject();
    
            // Values are written in a fixed order under the same names read() recognises.
            // Exceptions go to ExceptionsHandler rather than to Gson.
            writer.name("id").value(geoAggloStats.id);
            writer.name("geoAgglo").value(geoAggloStats.geoAgglo);
            writer.name("nbUsers").value(geoAggloStats.nbUsers);
            writer.name("cyclabilityDistance").value(geoAggloStats.cyclabilityDistance);
            writer.name("nbItineraries").value(geoAggloStats.nbItineraries);
    
            writer.endObject();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

}
