/*
 * Maps a saved itinerary's weather alert to and from a snake_case JSON object: ids, active and
 * persistent flags, departure date and time as strings, one boolean per weekday, flexibility and
 * notification delay. read scans properties by name, in any order, into a new
 * SavedItineraryWeatherAlert and skips names it does not know. write emits the same fifteen keys
 * in a fixed order, so written output reads back with the same field mapping. In both directions a
 * JSON null becomes a null alert, and any exception goes to ExceptionsHandler before being wrapped
 * in an IOException. A lazily created static instance is available through getInstance.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class WeatherAlertGsonAdapter extends TypeAdapter<SavedItineraryWeatherAlert> {

    public static WeatherAlertGsonAdapter instance;

    public WeatherAlertGsonAdapter() {
        super();
    }

    /**
     * Creates one shared adapter on the first call and returns it afterwards; the public
     * constructor still allows separate instances.
     */
    public static WeatherAlertGsonAdapter getInstance() {
        if (null == instance) {
            instance = new WeatherAlertGsonAdapter();
        }
        return instance;
    }


    @Override
    public SavedItineraryWeatherAlert read(JsonReader in) throws IOException {

        // Assigned only after the null check, so a null token never allocates an alert.
        SavedItineraryWeatherAlert savedItineraryWeatherAlert;
        try {

            // A JSON null is consumed rather than only peeked, leaving the reader past the value
            // for the caller.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            savedItineraryWeatherAlert = new SavedItineraryWeatherAlert();

            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // JSON names differ from field names: "itinerary" fills savedItineraryId and
                // "notification_prior_delay" fills notificationPriorDelay, and each value is read
                // through the GsonAdapterUtils getter matching the field's type.
                switch (name) {
                    case "id":
                        savedItineraryWeatherAlert.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "itinerary":
                        savedItineraryWeatherAlert.savedItineraryId = GsonAdapterUtils.getLong(in);
                        break;
                    case "is_active":
                        savedItineraryWeatherAlert.isActive = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "is_persistent":
                        savedItineraryWeatherAlert.isPersistent = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "departure_date":
                        savedItineraryWeatherAlert.departureDate = GsonAdapterUtils.getString(in);
                        break;
                    case "departure_time":
                        savedItineraryWeatherAlert.departureTime = GsonAdapterUtils.getString(in);
                        break;
                    case "on_monday":
                        savedItineraryWeatherAlert.onMonday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_tuesday":
                        savedItineraryWeatherAlert.onTuesday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_wednesday":
                        savedItineraryWeatherAlert.onWednesday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_thursday":
                        savedItineraryWeatherAlert.onThursday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_friday":
                        savedItineraryWeatherAlert.onFriday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_saturday":
                        savedItineraryWeatherAlert.onSaturday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "on_sunday":
                        savedItineraryWeatherAlert.onSunday = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "flexibility":
                        savedItineraryWeatherAlert.flexibility = GsonAdapterUtils.getInt(in);
                        break;
                    case "notification_prior_delay":
                        savedItineraryWeatherAlert.notificationPriorDelay = GsonAdapterUtils.getInt(in);
                        break;
                    // Skipping unknown names lets the server add properties without breaking
                    // parsing; absent ones leave the new alert's defaults.
                    default: // unknown property
                        in.skipValue();
                }
            }
            // Consumes the closing brace so the reader sits after this alert, letting a caller go
            // on to the next array element or property.
            in.endObject();
            return savedItineraryWeatherAlert;
        } catch (Exception ex) {
            // Any read failure is passed to ExceptionsHandler and then rethrown as an
            // IOException, so callers see the parse failure.
            ExceptionsHandler.handle(ex);
            throw new IOException(ex);
        }
    }

    @Override
    public void write(JsonWriter out, SavedItineraryWeatherAlert model) throws IOException {
        try {
            // A null alert becomes a JSON null instead of an empty object, which read turns back
            // into null.
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();

            // These keys mirror the names read accepts, so an alert written here parses back into
            // the same fields; for example, savedItineraryId goes out as "itinerary".
            out.name("id").value(model.id);
            out.name("itinerary").value(model.savedItineraryId);
            out.name("is_active").value(model.isActive);
            out.name("is_persistent").value(model.isPersistent);
            out.name("departure_date").value(model.departureDate);
            out.name("departure_time").value(model.departureTime);
            out.name("on_monday").value(model.onMonday);
            out.name("on_tuesday").value(model.onTuesday);
            out.name("on_wednesday").value(model.onWednesday);
            out.name("on_thursday").value(model.onThursday);
            out.name("on_friday").value(model.onFriday);
            out.name("on_saturday").value(model.onSaturday);
            out.name("on_sunday").value(model.onSunday);
            out.name("flexibility").value(model.flexibility);
            out.name("notification_prior_delay").value(model.notificationPriorDelay);

            out.endObject();
        } catch (Exception ex) {
            // Write failures are passed to ExceptionsHandler and then rethrown as an IOException.
            ExceptionsHandler.handle(ex);
            throw new IOException(ex);
        }
    }

}
