/*
 * Gson TypeAdapter that reads one autocomplete JSON object into a NornetorAutoCompleteResult;
 * writing always throws. The adapter is shared through a lazily created static instance. Unknown
 * keys are skipped and missing keys keep their defaults. A malformed location is reported and left
 * null, while any other failure is reported and yields a null result instead of an exception.
 */
package fr.nornetor.core.geolocation.repositories.datasources.remote.adapters;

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
     * Creates the adapter on the first call and returns the same one afterwards.
     */
    public static AutoCompleteResultGsonAdapter getInstance() {
        if (instance == null)
            instance = new AutoCompleteResultGsonAdapter();
        return instance;
    }

    @Override
    public void write(JsonWriter out, NornetorAutoCompleteResult value) throws IOException {
        // We do only read, do not write json field
        throw new IOException("Should not write NornetorAutoCompleteResult to json");
    }

    @Override
    public NornetorAutoCompleteResult read(JsonReader reader) throws IOException {

        try {

            // The null token is consumed so the reader stays correctly positioned for the next
            // value.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }

            // Defaults used when a key is absent: distance 0 and the other fields null. Unlike the
            // org.json path in the geocoding data source, a missing key does not fail here.
            long distance = 0;
            String mainText = null;
            String secondaryText = null;
            GeoPoint location = null;

            String name;
            reader.beginObject();
            while (reader.hasNext()) {

                name = reader.nextName();

                switch (name) {

                    case "distance":
                        // Read through getInt and widened to long.
                        distance = GsonAdapterUtils.getInt(reader);
                        break;

                    case "main_text":
                        mainText = GsonAdapterUtils.getString(reader);
                        break;

                    case "secondary_text":
                        secondaryText = GsonAdapterUtils.getString(reader);
                        break;

                    case "location":
                        // Expects a [latitude, longitude] array. If the value is, for example, the
                        // string "abc", beginArray throws and the exception is reported. skipValue
                        // then steps past the string, so parsing continues with location still
                        // null.
                        try {
                            reader.beginArray();
                            double latitude = GsonAdapterUtils.getDouble(reader);
                            double longitude = GsonAdapterUtils.getDouble(reader);
                            reader.endArray();
                            location = new GeoPoint(latitude, longitude);
                        } catch (Exception e) {
                            ExceptionsHandler.handle(e);
                            reader.skipValue();
                        }
                        break;

                    // Skipping unrecognized keys lets extra server fields pass without breaking
                    // the read.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // Fields may still be null here; no completeness check is done, unlike in the
            // geocoding data source.
            return new NornetorAutoCompleteResult(distance, mainText, secondaryText, location);

        } catch (Exception e) {
            // Any failure yields a null element instead of propagating out of the adapter.
            ExceptionsHandler.handle(e);
            return null;
        }
    }
}
