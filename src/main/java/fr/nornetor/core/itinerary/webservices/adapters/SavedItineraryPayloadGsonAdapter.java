/*
 * Reads a saved-itinerary payload from a JSON object: computedRouteId and description as strings,
 * and type as a SavedItineraryType enum, skipping any other key. It uses GsonAdapterUtils for
 * these reads. Any exception during parsing is reported to ExceptionsHandler and then rethrown as
 * an IOException.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.itinerary.SavedItineraryType;
import fr.nornetor.core.itinerary.webservices.payloads.SavedItineraryPayload;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Turns JSON objects into SavedItineraryPayload instances through read.
 */
public class SavedItineraryPayloadGsonAdapter extends TypeAdapter<SavedItineraryPayload> {
    /**
     * Returns the shared adapter, creating it on the first call while instance is null.
     */
    public static SavedItineraryPayloadGsonAdapter getInstance() {
        if (instance == null) {
            instance = new SavedItineraryPayloadGsonAdapter();
        }
        return instance;
    }

    @Override
    public SavedItineraryPayload read(JsonReader in) throws IOException {
        // Any exception during parsing, including malformed JSON, goes to ExceptionsHandler and
        // is then thrown again as an IOException. A null result therefore means a JSON null.
        try {
            // Handle null values
            if (in.peek() == JsonToken.NULL) {
                // The null token is consumed before returning, so the reader moves past it.
                in.skipValue();
                return null;
            }

            // Keys absent from the JSON leave the defaults of a new SavedItineraryPayload.
            SavedItineraryPayload payload = new SavedItineraryPayload();

            // Handle null values
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "computedRouteId":
                        payload.computedRouteId = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        payload.description = GsonAdapterUtils.getString(in);
                        break;
                    case "type":
                        // The string is mapped to SavedItineraryType through getEnum, with null
                        // passed as the third argument; when the key is absent, type keeps its
                        // default.
                        payload.type = GsonAdapterUtils.getEnum(in, SavedItineraryType.class, null);
                        break;
                    default:
                        // Unknown keys are skipped whole so the loop stays on the next name.
                        in.skipValue();
                }
            }
            in.endObject();


            return payload;
        }  catch (Exception e) {
            // The exception is reported first, then rethrown so that callers still see the failure
            // as an IOException with the original exception as its cause.
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

    @Override
    public void write(JsonWriter out, SavedItineraryPayload savedItineraryPayload) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    // Static fields
    public static SavedItineraryPayloadGsonAdapter instance;
}
