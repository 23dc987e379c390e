/*
 * Reads a JSON object into a UserTraceStat: five totals, plus a "data" array whose elements are
 * parsed by the shared UserTraceStatDataItemGsonAdapter and then sorted with
 * UserTraceStatDataItemComparator. Only JSON null is skipped up front, so any other non-object
 * token makes beginObject throw. The catch then reports it to ExceptionsHandler and returns null.
 * Writing always throws.
 */
package fr.nornetor.core.stats.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.stats.UserTraceStat;
import fr.nornetor.core.stats.comparators.UserTraceStatDataItemComparator;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Json adapter for a {@link UserTraceStat}
 */
public class UserTraceStatGsonAdapter extends TypeAdapter<UserTraceStat> {

    public static UserTraceStatGsonAdapter instance;
    /**
     * Set once at class initialization from the item adapter's shared instance and used by every
     * read of a "data" array.
     */
    public static UserTraceStatDataItemGsonAdapter userTraceStatDataItemGsonAdapter = UserTraceStatDataItemGsonAdapter.getInstance();

    public static UserTraceStatGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserTraceStatGsonAdapter();
        }
        return instance;
    }

    @Override
    public UserTraceStat read(final JsonReader in) throws IOException {
        try {
            // Unlike the item adapter, a string or number here is not skipped; it reaches
            // beginObject and ends in the catch.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserTraceStat stat = new UserTraceStat();

            in.beginObject();
            while (in.hasNext()) {

                switch (in.nextName()) {
                    case "distance":
                        stat.setDistance(GsonAdapterUtils.getLong(in));
                        break;
                    case "count":
                        stat.setCount(GsonAdapterUtils.getLong(in));
                        break;
                    case "duration":
                        stat.setDuration(GsonAdapterUtils.getLong(in));
                        break;
                    case "vertical_gain":
                        stat.setVerticalGain(GsonAdapterUtils.getLong(in));
                        break;
                    case "avg_speed":
                        stat.setAvgSpeed(GsonAdapterUtils.getDouble(in));
                        break;
                    case "data":
                        // Whenever the "data" key appears, even with a null value, the list is
                        // replaced by a new empty one, so a later duplicate key discards earlier
                        // items.
                        stat.setData(new ArrayList<>());
                        if (in.peek() == JsonToken.NULL) {
                            in.skipValue();
                            break;
                        }
                        in.beginArray();
                        while (in.hasNext()) {
                            // The item adapter returns null for a non-object element, so a JSON
                            // array of an object followed by null gives a two-entry list whose
                            // second entry is null.
                            stat.getData().add(userTraceStatDataItemGsonAdapter.read(in));
                        }
                        in.endArray();
                        // Sorting runs once, after the whole array is read; Collections.sort is
                        // stable, so items the comparator treats as equal keep their JSON order.
                        Collections.sort(stat.getData(), new UserTraceStatDataItemComparator());
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();

            return stat;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserTraceStat value) throws IOException {
        throw new IOException("Should not write UserTraceStat to json");
    }
}
