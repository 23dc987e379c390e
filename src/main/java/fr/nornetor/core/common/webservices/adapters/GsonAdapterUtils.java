package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.joda.time.DateTime;

import java.io.IOException;

/**
 * Reads one JSON value for the hand-written Gson adapters. A JSON null is consumed and gives null
 * for object results, and 0 or false for primitive ones.
 */
public class GsonAdapterUtils {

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
        return skipNull(reader) ? 0 : reader.nextInt();
    }

    public static Integer getInteger(JsonReader reader) throws IOException {
        return skipNull(reader) ? null : reader.nextInt();
    }

    public static long getLong(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0L : reader.nextLong();
    }

    public static double getDouble(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0.0 : reader.nextDouble();
    }

    public static Double getNullableDouble(JsonReader reader) throws IOException {
        return skipNull(reader) ? null : reader.nextDouble();
    }

    public static boolean getBoolean(JsonReader reader) throws IOException {
        return !skipNull(reader) && reader.nextBoolean();
    }

    /**
     * The date in the server's forms (see DateTimeGsonConverter.parse); null for null or "".
     */
    public static DateTime getDateTime(JsonReader reader) throws IOException {
        String value = getString(reader);
        return value == null ? null : DateTimeGsonConverter.Companion.parse(value);
    }

    /**
     * The constant whose name matches the string, ignoring case; the default value for a null or
     * an unknown string.
     */
    public static <T extends Enum<T>> T getEnum(JsonReader reader, Class<T> enumClass, T defaultValue) throws IOException {
        String value = getString(reader);
        if (value != null) {
            for (T constant : enumClass.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(value)) {
                    return constant;
                }
            }
        }
        return defaultValue;
    }
}
