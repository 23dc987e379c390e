/*
 * Converts Report objects to and from JSON with Gson's streaming reader and writer, sharing one
 * lazily created instance through getInstance. Writing emits a fixed subset of fields and hands
 * the geo point to GeoPointGsonAdapter. Reading walks the object key by key, passes creator, dates
 * and geo point to other adapters or GsonAdapterUtils, and skips unknown keys. Failures go to
 * ExceptionsHandler: on write they are rethrown as IOException, while on read the rest of the
 * object is skipped and null is returned.
 */
package fr.nornetor.core.reports.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportStatus;
import fr.nornetor.core.user.webservices.adapters.UserCreatorGsonAdapter;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Gson Adapter for Report Objects
 */
public class ReportGsonAdapter extends TypeAdapter<Report> {

    public static ReportGsonAdapter instance;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ReportGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ReportGsonAdapter();
        }
        return instance;
    }

    /**
     * These helper adapters are fetched once when the class initialises; writing uses the full geo
     * point adapter, but reading goes through the condensed one.
     */
    public static GeoPointGsonAdapter geoPointAdapter = GeoPointGsonAdapter.getInstance();
    public static GeoPointCondensedGsonAdapter geoPointCondensedAdapter = GeoPointCondensedGsonAdapter.getInstance();
    public static DateTimeGsonConverter dateTimeGsonConverter = DateTimeGsonConverter.getInstance();
    public static UserCreatorGsonAdapter userCreatorGsonAdapter = UserCreatorGsonAdapter.getInstance();


    @Override
    public void write(JsonWriter out, Report model) throws IOException {
        try {
            // A null report is written as JSON null rather than as an empty object.
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            // Only these keys and geo_point are sent; creator, dates, status, photo, source and
            // the other fields filled by read are never written. The type key carries
            // reportTypeId, the same key read back below.
            out.name("id").value(model.id);
            out.name("description").value(model.description);
            out.name("address").value(model.address);
            out.name("type").value(model.reportTypeId);
            out.name("computed_route_id").value(model.computedRouteId);
            out.name("tags").value(model.tags);

            // The name goes out first and the geo adapter then writes its value, so that adapter
            // must write exactly one value.
            out.name("geo_point");
            geoPointAdapter.write(out, model.getPoint());

            out.endObject();

        } catch (Exception e) {
            // Exceptions are handed to ExceptionsHandler and then rethrown to the caller.
            ExceptionsHandler.handle(e);
            // Non-IO exceptions are wrapped, so the caller only sees the IOException that the
            // signature declares.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    @Override
    public Report read(JsonReader in) throws IOException {
        // Set once beginObject succeeds; the catch only drains the object when one was actually
        // opened.
        boolean inObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            Report report = new Report();
            String fieldName;
            in.beginObject();
            inObject = true;
            // Keys may come in any order, and each case consumes its own value. For example,
            // {"id":5,"x":[1,2]} sets id and skips x in the default branch.
            while (in.hasNext()) {
                fieldName = in.nextName();
                switch (fieldName) {
                    case "id":
                        report.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "creator":
                        report.creator = userCreatorGsonAdapter.read(in);
                        break;
                    case "start_date":
                        report.startDate = GsonAdapterUtils.getDateTime(in);
                        break;
                    case "end_date":
                        report.endDate = GsonAdapterUtils.getDateTime(in);
                        break;
                    case "description":
                        report.description = GsonAdapterUtils.getString(in);
                        break;
                    case "address":
                        report.address = GsonAdapterUtils.getString(in);
                        break;
                    case "osm_note_id":
                        report.osmNoteId = GsonAdapterUtils.getString(in);
                        break;
                    case "computed_route_id":
                        report.computedRouteId = GsonAdapterUtils.getString(in);
                        break;
                    case "source":
                        report.source = GsonAdapterUtils.getString(in);
                        break;
                    case "created":
                        report.created = dateTimeGsonConverter.read(in);
                        break;
                    case "updated":
                        report.updated = dateTimeGsonConverter.read(in);
                        break;
                    case "status":
                        // ReportStatus.UNKNOWN is passed as the fallback value for the status
                        // enum.
                        report.status = GsonAdapterUtils.getEnum(in, ReportStatus.class, ReportStatus.UNKNOWN);
                        break;
                    case "photo":
                        report.photo = GsonAdapterUtils.getString(in);
                        break;
                    case "type":
                        report.reportTypeId = GsonAdapterUtils.getInt(in);
                        break;
                    case "report_source":
                        report.reportSourceId = GsonAdapterUtils.getInt(in);
                        break;
                    case "tags":
                        report.tags = GsonAdapterUtils.getString(in);
                        break;
                    case "geo_point":
                        // A null payload leaves latitude and longitude at their initial values.
                        GeoPointCondensedGsonPayload geoPointCondensed = geoPointCondensedAdapter.read(in);
                        if (geoPointCondensed != null) {
                            report.latitude = geoPointCondensed.latitude;
                            report.longitude = geoPointCondensed.longitude;
                        }
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return report;
        } catch (Exception e) {
            // Any parse error is reported and null returned; the rest of the object is skipped so
            // the reader stays aligned for the caller.
            ExceptionsHandler.handle(e);
            // Example: if peek throws, inObject is still false and nothing is skipped; if a field
            // read throws, inObject is true and skipRestOfObject drains the object.
            if (inObject) {
                skipRestOfObject(in);
            }
            return null;
        }
    }

    /**
     * skipValue consumes names and values alike, so looping until hasNext is false drains the open
     * object before endObject closes it. A failure here is only reported, so read still returns
     * null.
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
