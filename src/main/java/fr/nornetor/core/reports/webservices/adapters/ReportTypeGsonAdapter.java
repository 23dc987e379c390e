/*
 * Reads a ReportType from a JSON object: its id, code, texts, display order and the boolean flags
 * that say what a report of this type needs and allows. Writing is not supported and always throws
 * IOException. Parse failures go to ExceptionsHandler; read then skips the rest of the object if
 * one was opened and returns null.
 */
package fr.nornetor.core.reports.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Gson Adapter for ReportType Objects
 */
public class ReportTypeGsonAdapter extends TypeAdapter<ReportType> {

    public static ReportTypeGsonAdapter instance;
    /**
     * Creates the instance on the first call and returns it on every later call.
     */
    public static ReportTypeGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ReportTypeGsonAdapter();
        }
        return instance;
    }

    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();

    @Override
    public void write(JsonWriter out, ReportType model) throws IOException {
        // Serialising a ReportType always fails with this exception.
        throw new IOException("Should not write ReportType to json");
    }

    @Override
    public ReportType read(JsonReader in) throws IOException {
        // Becomes true once beginObject succeeds, telling the catch whether there is an open
        // object to drain.
        boolean inObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // Fields whose keys are missing keep their initial values.
            ReportType reportType = new ReportType();

            String fieldName;
            in.beginObject();
            inObject = true;
            while (in.hasNext()) {
                fieldName = in.nextName();
                // JSON keys are snake case, and some differ from the field names, such as bind_osm
                // for isOsmRelated.
                switch (fieldName) {
                    case "id":
                        reportType.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "code":
                        reportType.code = GsonAdapterUtils.getString(in);
                        break;
                    case "title":
                        reportType.title = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        reportType.description = GsonAdapterUtils.getString(in);
                        break;
                    case "order":
                        reportType.order = GsonAdapterUtils.getInt(in);
                        break;
                    case "bind_osm":
                        // Each flag from bind_osm to can_rate is read with
                        // GsonAdapterUtils.getBoolean.
                        reportType.isOsmRelated = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "need_location":
                        reportType.needLocation = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "need_description":
                        reportType.needDescription = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "need_photo":
                        reportType.needPhoto = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "need_date":
                        reportType.needDate = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "is_public":
                        reportType.isPublic = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "can_comment":
                        reportType.canComment = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "can_rate":
                        reportType.canRate = GsonAdapterUtils.getBoolean(in);
                        break;
                    default:
                        // An unknown key has its value skipped, so the loop stays on the next
                        // name.
                        in.skipValue();
                }
            }
            in.endObject();
            return reportType;
        } catch (Exception e) {
            // A parse error is reported and null returned; the rest of the object is skipped so
            // the reader stays aligned for the caller.
            ExceptionsHandler.handle(e);
            // Example: if peek throws, inObject is still false and nothing is skipped; if a field
            // read throws, inObject is true and the remaining pairs and closing brace are
            // consumed.
            if (inObject) {
                skipRestOfObject(in);
            }
            return null;
        }
    }

    /**
     * Drains the open object: skipValue handles names and values alike until hasNext is false,
     * then endObject closes it. Errors here are only reported.
     */
    private static void skipRestOfObject(JsonReader in) {
        try {
            while (in.hasNext()) {
                in.skipValue();
            }
            in.endObject();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
