/*
 * Reads single JSON values and arrays through static helpers, each of which first checks for a
 * JSON null with skipNull. A null is always consumed, so the reader ends up past the value whether
 * or not it was null.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one JSON value for the itinerary adapters. A JSON null is consumed and gives null for
 * object results, and 0 or false for primitive ones.
 */
public class GsonTypeAdapterUtils {

    private static boolean skipNull(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return true;
        }
        return false;
    }

    public static String getString(JsonReader reader) throws IOException {
        return skipNull(reader) ? null : reader.nextString();
    }

    public static int getInt(JsonReader reader) throws IOException {
        // A JSON null and a real 0 both give 0, so callers cannot tell them apart.
        return skipNull(reader) ? 0 : reader.nextInt();
    }

    public static long getLong(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0L : reader.nextLong();
    }

    public static double getDouble(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0.0 : reader.nextDouble();
    }

    public static boolean getBoolean(JsonReader reader) throws IOException {
        // The && stops before nextBoolean when the value was null, giving false without reading
        // any further.
        return !skipNull(reader) && reader.nextBoolean();
    }

    /**
     * A null array gives null while [] gives an empty list, so the two cases stay distinct.
     */
    public static List<Integer> getIntArray(JsonReader reader) throws IOException {
        if (skipNull(reader)) return null;
        List<Integer> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(reader.nextInt());
        }
        reader.endArray();
        return values;
    }

    /**
     * Values are gathered in a list first because the length is unknown until endArray. For
     * example, [4, 7] becomes a list of two Longs and then long[]{4, 7}, and an empty JSON array
     * gives a zero-length array.
     */
    public static long[] getLongArray(JsonReader reader) throws IOException {
        if (skipNull(reader)) return null;
        List<Long> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(reader.nextLong());
        }
        reader.endArray();
        long[] array = new long[values.size()];
        for (int i = 0; i < array.length; i++) array[i] = values.get(i);
        return array;
    }
}
