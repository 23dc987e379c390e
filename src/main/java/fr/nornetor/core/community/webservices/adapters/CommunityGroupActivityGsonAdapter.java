/*
 * Turns one JSON object of per-day group activity counters into a CommunityGroupActivity, reading
 * each known key through GsonAdapterUtils and skipping every other key. A JSON null yields null.
 * Any exception raised while reading is passed to ExceptionsHandler, and the caller gets null
 * instead of an exception. Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupActivityGsonAdapter extends TypeAdapter<CommunityGroupActivity> {

    /**
     * Shared instance, created on the first getInstance call and then reused. read keeps its
     * working state in locals and the reader, so one instance can serve every read.
     */
    public static CommunityGroupActivityGsonAdapter instance = null;

    public static CommunityGroupActivityGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupActivityGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupActivity read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                // The null token must be consumed so the reader moves past it before the caller
                // reads the next value.
                in.skipValue();
                return null;
            }

            // init activity
            CommunityGroupActivity activity = new CommunityGroupActivity();

            in.beginObject();

            while (in.hasNext()) {
                // Keys may arrive in any order and each one overwrites the field it maps to, so a
                // repeated key keeps the last value read.
                switch (in.nextName()) {
                    case "activity_day":
                        activity.activityDay = GsonAdapterUtils.getString(in);
                        break;
                    case "counter_itineraries":
                        activity.nbItineraries = GsonAdapterUtils.getLong(in);
                        break;
                    case "counter_duration":
                        activity.duration = GsonAdapterUtils.getLong(in);
                        break;
                    case "counter_distance":
                        activity.distance = GsonAdapterUtils.getLong(in);
                        break;
                    case "counter_traces":
                        activity.nbTraces = GsonAdapterUtils.getLong(in);
                        break;
                    case "counter_reports":
                        activity.nbReports = GsonAdapterUtils.getLong(in);
                        break;
                    case "counter_reviews":
                        activity.nbReviews = GsonAdapterUtils.getLong(in);
                        break;
                    default:
                        // Skips the whole value of an unknown key, nested objects and arrays
                        // included, so the next nextName call lands on a key.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return activity;
        } catch (Exception e) {
            // The exception is reported here and not propagated, so the method falls through to
            // return null.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupActivity model) throws IOException {
        // Serialization is refused: any attempt to write an activity raises IOException.
        throw new IOException("Should not write CommunityGroupActivity to json");
    }
}
