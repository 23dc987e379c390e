/*
 * Converts Date values for Gson, mapping a JSON null to a null Date and a null Date back to JSON
 * null, and leaves the text format itself to DatePayload. One shared instance is created on the
 * first getInstance call and returned on every later call.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.payloads.DatePayload;

import java.io.IOException;
import java.util.Date;

/**
 * Reads and writes a Date in the API's text form (see DatePayload).
 */
public class DateGsonAdapter extends TypeAdapter<Date> {

    private static DateGsonAdapter instance;

    public static DateGsonAdapter getInstance() {
        if (instance == null) {
            instance = new DateGsonAdapter();
        }
        return instance;
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed here; otherwise the reader would still sit on it
            // when the next value is read.
            in.nextNull();
            return null;
        }
        return DatePayload.toDate(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
            return;
        }
        out.value(DatePayload.fromDate(date));
    }
}
