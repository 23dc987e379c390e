/*
 * Reads a ReportSource from a JSON object, filling id, code, title and url and skipping every
 * other key. Writing is not supported: write always throws IOException. Any parse failure is
 * passed to ExceptionsHandler, and null is returned instead of an exception.
 */
package fr.nornetor.core.reports.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Gson Adapter for ReportSource Objects
 */
public class ReportSourceGsonAdapter extends TypeAdapter<ReportSource> {

    public static ReportSourceGsonAdapter instance;
    /**
     * Creates the instance on the first call and returns it on every later call.
     */
    public static ReportSourceGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ReportSourceGsonAdapter();
        }
        return instance;
    }

    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();

    @Override
    public void write(JsonWriter out, ReportSource model) throws IOException {
        // Any attempt to serialise a ReportSource, including through a Gson instance that
        // registers this adapter, fails here.
        throw new IOException("Should not write ReportSource to json");
    }

    @Override
    public ReportSource read(JsonReader in) throws IOException {
        try {
            // JSON null is consumed and mapped to a null result.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            ReportSource reportSource = new ReportSource();

            String fieldName;
            in.beginObject();
            // Keys absent from the JSON leave the matching fields at their initial values.
            while (in.hasNext()) {
                fieldName = in.nextName();
                switch (fieldName) {
                    case "id":
                        reportSource.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "code":
                        reportSource.code = GsonAdapterUtils.getString(in);
                        break;
                    case "title":
                        reportSource.title = GsonAdapterUtils.getString(in);
                        break;
                    case "url":
                        reportSource.url = GsonAdapterUtils.getString(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return reportSource;
        } catch (Exception e) {
            // The exception is reported and swallowed, so callers get null rather than an
            // IOException.
            ExceptionsHandler.handle(e);
            return null;
        }
    }
}
