/*
 * Reads one JSON object of trace statistics into a UserTraceStatDataItem, and only reads: writing
 * always throws. read copies six known keys into the item's fields through GsonAdapterUtils and
 * skips every other key. Any exception while reading goes to ExceptionsHandler, and the item is
 * then null. getInstance lazily creates the one shared adapter, which UserTraceStatGsonAdapter
 * uses for each element of its "data" array.
 */
package fr.nornetor.core.stats.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.stats.UserTraceStatDataItem;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Json adapter for a {@link UserTraceStatDataItem}
 */
public class UserTraceStatDataItemGsonAdapter extends TypeAdapter<UserTraceStatDataItem> {

    /**
     * Public and reassignable; getInstance fills it on first use without a lock, so a first call
     * from two threads at once may build two adapters, and the adapter keeps no per-read state.
     */
    public static UserTraceStatDataItemGsonAdapter instance;

    public static UserTraceStatDataItemGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserTraceStatDataItemGsonAdapter();
        }
        return instance;
    }

    @Override
    public UserTraceStatDataItem read(final JsonReader in) throws IOException {
        try {
            // A JSON null, or any value that is not an object, is consumed and gives a null item,
            // so the reader is ready for the next value.
            if (in.peek() != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return null;
            }

            UserTraceStatDataItem dataItem = new UserTraceStatDataItem();
            in.beginObject();
            while (in.hasNext()) {

                // Keys match exactly and case-sensitively, and a repeated key overwrites the
                // earlier value.
                switch (in.nextName()) {
                    case "distance":
                        dataItem.distance = GsonAdapterUtils.getLong(in);
                        break;
                    case "count":
                        dataItem.count = GsonAdapterUtils.getLong(in);
                        break;
                    case "duration":
                        dataItem.duration = GsonAdapterUtils.getLong(in);
                        break;
                    case "vertical_gain":
                        dataItem.verticalGain = GsonAdapterUtils.getLong(in);
                        break;
                    case "avg_speed":
                        dataItem.avgSpeed = GsonAdapterUtils.getDouble(in);
                        break;
                    case "unit":
                        dataItem.unit = GsonAdapterUtils.getString(in);
                        break;
                    default:
                        // Skipping consumes the whole value, nested objects or arrays included, so
                        // the next nextName call lands on the following key.
                        in.skipValue();
                }
            }
            in.endObject();

            return dataItem;

        } catch (Exception e) {
            // A malformed value or read error is reported here, not rethrown, and the reader may
            // be left partway through the object, so a caller reading an array gets null for this
            // element.
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserTraceStatDataItem value) throws IOException {
        // Used with Gson's toJson, this makes serialization of the item fail.
        throw new IOException("Should not write UserTraceStatDataItem to json");
    }
}
