/*
 * Builds a BikeStation from a JSON object by mapping known member names onto its fields and
 * handing the "location" member to the shared condensed geo-point adapter. A normalized label is
 * derived once the object is closed. Unknown members are skipped and a JSON null gives null. On
 * any exception, the error goes to ExceptionsHandler, the rest of the open object is skipped, and
 * null is returned. Instances come from getInstance, and write always throws, so the adapter only
 * reads.
 */
package fr.nornetor.core.bikestations.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.StringsUtils;

import java.io.IOException;

/**
 * Type adapter for {@link BikeStation} class.
 */
public class BikeStationGsonAdapter extends TypeAdapter<BikeStation> {

    /**
     * Returns one shared adapter, creating it on the first call.
     */
    public static BikeStationGsonAdapter getInstance() {
        if (instance == null) {
            instance = new BikeStationGsonAdapter();
        }
        return instance;
    }

    @Override
    public BikeStation read(JsonReader in) throws IOException {
        boolean insideObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            BikeStation bs = new BikeStation();
            in.beginObject();
            insideObject = true;
            while (in.hasNext()) {
                // Not every JSON name matches its field: "vlsProvider" fills providerId, and
                // "location" fills both latitude and longitude.
                switch (in.nextName()) {
                    case "id":
                        bs.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "number":
                        bs.number = GsonAdapterUtils.getString(in);
                        break;
                    case "label":
                        bs.label = GsonAdapterUtils.getString(in);
                        break;
                    case "address":
                        bs.address = GsonAdapterUtils.getString(in);
                        break;
                    case "groupLabel":
                        bs.groupLabel = GsonAdapterUtils.getString(in);
                        break;
                    case "status":
                        bs.status = GsonAdapterUtils.getEnum(in, BikeStation.Status.class, BikeStation.Status.CLOSED);
                        break;
                    case "capacity":
                        bs.capacity = GsonAdapterUtils.getInt(in);
                        break;
                    case "availableBikes":
                        bs.availableBikes = GsonAdapterUtils.getInt(in);
                        break;
                    case "availablePlaces":
                        bs.availablePlaces = GsonAdapterUtils.getInt(in);
                        break;
                    case "isBonus":
                        bs.isBonus = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "isPos":
                        bs.isPos = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "vlsProvider":
                        bs.providerId = GsonAdapterUtils.getString(in);
                        break;
                    case "location":
                        // The geo-point adapter consumes the whole location value, and its payload
                        // is then read field by field; if that read returned null, the dereference
                        // would throw and the catch would discard the whole station.
                        GeoPointCondensedGsonPayload payload = geoPointAdapter.read(in);
                        bs.latitude = payload.latitude;
                        bs.longitude = payload.longitude;
                        break;
                    case "updated":
                        bs.updated = GsonAdapterUtils.getDateTime(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Cleared once the object is closed so that, if normalizing the label fails, the
            // recovery code does not try to skip and close an object that has already ended.
            insideObject = false;

            // Done after the loop because "label" may appear at any position in the object; when
            // no label member is present, normalize receives null.
            bs.label_sanitized = StringsUtils.normalize(bs.label);

            return bs;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            if (insideObject) {
                // Skip the rest of the object so the reader ends after it.
                while (in.hasNext()) {
                    in.skipValue();
                }
                in.endObject();
            }
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, BikeStation model) throws IOException {
        // Any attempt to serialize a station fails with this exception, whatever the model holds.
        throw new IOException("Should not write BikeStation to json");
    }

    /**
     * Holds the instance returned by getInstance; it stays null until the first call.
     */
    public static BikeStationGsonAdapter instance;

    // Adapter for GeoPoint condensed format.
    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();

}
