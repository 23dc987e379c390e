/*
 * Converts UserTrace objects to and from JSON for Gson, mapping snake_case keys onto the trace's
 * fields. read walks one JSON object key by key, fills a new UserTrace, and skips keys it does not
 * know. write emits a fixed set of keys in a fixed order. Dates and the line geometry go to the
 * shared DateTimeGsonConverter and GeoLineStringGsonAdapter held in static fields, while numbers,
 * strings and enums are read through GsonAdapterUtils. Both methods pass any exception to
 * ExceptionsHandler; read then rethrows it as an IOException, and write does not rethrow it.
 */
package fr.nornetor.core.usertraces.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.DateTimeList;
import fr.nornetor.core.common.DoubleList;
import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter;
import fr.nornetor.core.common.webservices.adapters.GeoLineStringGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceCleanStatus;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * Single shared adapter: the constructor is private, so callers reach it only through getInstance.
 */
public class UserTraceGsonAdapter extends TypeAdapter<UserTrace> {
    // Instance
    public static UserTraceGsonAdapter instance = null;
    /**
     * Both converters are fetched once when the class loads and are used for every date and for
     * the geometry in read and write.
     */
    public static DateTimeGsonConverter dateTimeGsonConverter = DateTimeGsonConverter.getInstance();
    public static GeoLineStringGsonAdapter geoLineStringGsonConverter = GeoLineStringGsonAdapter.getInstance();

    public static UserTraceGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserTraceGsonAdapter();
        }
        return instance;
    }

    private UserTraceGsonAdapter() {
    }

    @Override
    public UserTrace read(final JsonReader reader) throws IOException {
        UserTrace userTrace;

        try {
            // The null token is consumed with skipValue so the reader has moved past this value
            // when the method returns.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            } else {
                userTrace = new UserTrace();
            }

            // The value must be a JSON object; any other token makes beginObject throw, and the
            // catch below reports it as an IOException.
            reader.beginObject();
            while (reader.hasNext()) {
                // Keys may come in any order, and a repeated key simply overwrites the field set
                // by its earlier occurrence.
                final String name = reader.nextName();
                switch (name) {
                    case "id":
                        userTrace.id = GsonAdapterUtils.getLong(reader);
                        break;

                    case "created":
                        userTrace.created = GsonAdapterUtils.getDateTime(reader);
                        break;

                    case "computed_route_id":
                        userTrace.computedRouteId = GsonAdapterUtils.getString(reader);
                        break;

                    case "title":
                        userTrace.title = GsonAdapterUtils.getString(reader);
                        break;

                    case "geometry":
                        userTrace.geometry = geoLineStringGsonConverter.read(reader);
                        break;

                    case "speeds":
                        // A fresh list replaces any earlier one, so only the last array for this
                        // key is kept. The value must be an array: a null token reaches
                        // beginArray, which throws, and the catch turns that into an IOException.
                        // The three lists below follow the same pattern.
                        userTrace.speeds = new DoubleList();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            userTrace.speeds.add(GsonAdapterUtils.getDouble(reader));
                        }
                        reader.endArray();
                        break;

                    case "accuracies":
                        userTrace.accuracies = new DoubleList();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            userTrace.accuracies.add(GsonAdapterUtils.getDouble(reader));
                        }
                        reader.endArray();
                        break;

                    case "elevations":
                        userTrace.elevations = new DoubleList();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            userTrace.elevations.add(GsonAdapterUtils.getDouble(reader));
                        }
                        reader.endArray();
                        break;

                    case "datetimes":
                        // Each element goes through GsonAdapterUtils.getDateTime, the same helper
                        // used for created, start_datetime and end_datetime.
                        userTrace.datetimes = new DateTimeList();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            userTrace.datetimes.add(GsonAdapterUtils.getDateTime(reader));
                        }
                        reader.endArray();
                        break;

                    // A JSON null, as write sends for a missing or empty list, gives an empty
                    // list. beginArray throws on any other non-array token.
                    case "pause_indices":
                        userTrace.pauseIndices = new IntegerList();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            break;
                        }
                        reader.beginArray();
                        while (reader.hasNext()) {
                            userTrace.pauseIndices.add(GsonAdapterUtils.getInt(reader));
                        }
                        reader.endArray();
                        break;

                    // cleaned_distance and distance both fill distance, so the key that comes
                    // later wins. For example, {"distance":100,"cleaned_distance":80} yields 80,
                    // and {"cleaned_distance":80,"distance":100} yields 100.
                    case "cleaned_distance":
                        userTrace.distance = GsonAdapterUtils.getLong(reader);
                        break;

                    case "distance":
                        userTrace.distance = GsonAdapterUtils.getLong(reader);
                        break;

                    case "average_speed":
                        userTrace.averageSpeed = GsonAdapterUtils.getDouble(reader);
                        break;

                    case "start_datetime":
                        userTrace.startDateTime = GsonAdapterUtils.getDateTime(reader);
                        break;

                    case "end_datetime":
                        userTrace.endDateTime = GsonAdapterUtils.getDateTime(reader);
                        break;

                    case "duration":
                        userTrace.duration = GsonAdapterUtils.getLong(reader);
                        break;

                    // Like the distance pair, duration and cleaned_duration share one field, and
                    // the later key in the object decides its value.
                    case "cleaned_duration":
                        userTrace.duration = GsonAdapterUtils.getLong(reader);
                        break;

                    case "app_version":
                        userTrace.appVersion = GsonAdapterUtils.getString(reader);
                        break;

                    case "calories":
                        userTrace.calories = GsonAdapterUtils.getLong(reader);
                        break;

                    case "vertical_gain":
                        userTrace.verticalGain = GsonAdapterUtils.getLong(reader);
                        break;

                    case "vertical_loss":
                        userTrace.verticalLoss = GsonAdapterUtils.getLong(reader);
                        break;

                    case "os_version":
                        userTrace.osVersion = GsonAdapterUtils.getString(reader);
                        break;

                    case "phone_model":
                        userTrace.phoneModel = GsonAdapterUtils.getString(reader);
                        break;

                    case "device_info":
                        userTrace.deviceInfo = GsonAdapterUtils.getString(reader);
                        break;

                    case "debug_info":
                        userTrace.debugInfo = GsonAdapterUtils.getString(reader);
                        break;

                    case "record_source":
                        // UNKNOWN is handed to getEnum as the default for this field. clean_status
                        // below passes CLEAN the same way.
                        userTrace.recordSource = GsonAdapterUtils.getEnum(reader, UserTraceRecordSource.class, UserTraceRecordSource.UNKNOWN);
                        break;

                    case "clean_status":
                        userTrace.cleanStatus = GsonAdapterUtils.getEnum(reader, UserTraceCleanStatus.class, UserTraceCleanStatus.CLEAN);
                        break;

                    case "preview":
                        userTrace.preview = GsonAdapterUtils.getString(reader);
                        break;

                    default:
                        // Unknown keys are skipped whole, nested content included, so extra keys
                        // do not break parsing. This covers accelerometer, which write emits and
                        // this switch has no case for.
                        reader.skipValue();
                        break;
                }

            }
            // Consumes the closing brace so the reader ends positioned after this object, where an
            // enclosing adapter expects to continue.
            reader.endObject();

        } catch (Exception e) {
            // Every failure is reported to ExceptionsHandler first. An IOException is then
            // rethrown unchanged, and anything else is wrapped, so callers only ever see
            // IOException from read.
            ExceptionsHandler.handle(e);
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }

        return userTrace;
    }

    @Override
    public void write(final JsonWriter writer, final UserTrace value) throws IOException {
        try {
            if (value == null) {
                // A null trace becomes a JSON null, which read turns back into null.
                writer.nullValue();
                return;
            }

            writer.beginObject();
            writer.name("id").value(value.id);
            writer.name("created");
            // Dates are written through the shared converter rather than as plain values, here and
            // for every entry of datetimes.
            dateTimeGsonConverter.write(writer, value.created);
            writer.name("title").value(value.title);
            writer.name("computed_route_id").value(value.computedRouteId);
            // The accelerometer data is serialized by the shared GsonWebservices instance and
            // written as a string value. The output therefore holds its JSON text in quotes, not a
            // nested object.
            if (value.accelerometer == null) {
                writer.name("accelerometer").nullValue();
            } else {
                writer.name("accelerometer").value(GsonWebservices.getInstance().toJson(value.accelerometer));
            }
            writer.name("distance").value(value.distance);
            writer.name("duration").value(value.duration);
            writer.name("app_version").value(value.appVersion);
            writer.name("os_version").value(value.osVersion);
            writer.name("phone_model").value(value.phoneModel);
            writer.name("device_info").value(value.deviceInfo);
            writer.name("debug_info").value(value.debugInfo);
            // Enums are written by name(). A null enum still writes the key, with a JSON null as
            // its value.
            if (value.recordSource != null) {
                writer.name("record_source").value(value.recordSource.name());
            } else {
                writer.name("record_source").nullValue();
            }
            if (value.cleanStatus != null) {
                writer.name("clean_status").value(value.cleanStatus.name());
            } else {
                writer.name("clean_status").nullValue();
            }

            writer.name("geometry");
            geoLineStringGsonConverter.write(writer, value.geometry);

            // speeds, accuracies and datetimes are always written as arrays, and a null list gives
            // []. That keeps the output acceptable to read, which requires an array for these
            // keys.
            writer.name("speeds");
            writer.beginArray();
            if (value.speeds != null) {
                for (Double speed : value.speeds) {
                    writer.value(speed.doubleValue());
                }
            }
            writer.endArray();

            writer.name("accuracies");
            writer.beginArray();
            if (value.accuracies != null) {
                for (Double accuracy : value.accuracies) {
                    writer.value(accuracy.doubleValue());
                }
            }
            writer.endArray();

            writer.name("datetimes");
            writer.beginArray();
            if (value.datetimes != null) {
                for (DateTime datetime : value.datetimes) {
                    dateTimeGsonConverter.write(writer, datetime);
                }
            }
            writer.endArray();
            writer.name("pause_indices");
            // Unlike the lists above, this key never holds an empty array.
            if (value.pauseIndices == null || value.pauseIndices.isEmpty()) {
                writer.nullValue();
            } else {
                writer.beginArray();
                for (Integer pauseIndex : value.pauseIndices) {
                    writer.value(pauseIndex);
                }
                writer.endArray();
            }
            writer.name("start_datetime");
            dateTimeGsonConverter.write(writer, value.startDateTime);

            writer.name("end_datetime");
            dateTimeGsonConverter.write(writer, value.endDateTime);
            writer.endObject();

        } catch (Exception e) {
            // Failures are reported to ExceptionsHandler and not rethrown, so the method returns
            // normally even when the object was only partly written.
            ExceptionsHandler.handle(e);
        }
    }

}
